/*
 * Holds one run's record: a UUID, a timestamp string, two random decimals, their quotient and its
 * rounded form, a printable summary and an MD5 hash. It only stores values: the default
 * constructor leaves every field null, and the setters accept any value without checks. Its public
 * getters are what the Jackson mapper uses when the record is written to the JSON file.
 */
import java.math.BigDecimal;

// This is class contains Data to be saved to the file.
public class Container {
    private String uuid;
    private String dateTime;
    private BigDecimal randomDecimal1;
    private BigDecimal randomDecimal2;
    /**
     * Larger random decimal divided by the smaller, at scale 10; for example, 50 and 20 give
     * 2.5000000000.
     */
    private BigDecimal dividedResult;
    /**
     * The quotient at scale 2, rounded up, so 1.001 becomes 1.01.
     */
    private BigDecimal roundedResult;
    private String calculationResult;
    /**
     * 32-character lowercase hex MD5 of uuid, dateTime and roundedResult joined in that order.
     */
    private String md5Hash;

    // this is the getters
    public String getUuid() {
        return uuid;
    }

    public String getDateTime() {
        return dateTime;
    }

    public BigDecimal getRandomDecimal1() {
        return randomDecimal1;
    }

    public BigDecimal getRandomDecimal2() {
        return randomDecimal2;
    }

    public BigDecimal getDividedResult() {
        return dividedResult;
    }

    public BigDecimal getRoundedResult() {
        return roundedResult;
    }

    public String getCalculationResult() {
        return calculationResult;
    }

    public String getMd5Hash() {
        return md5Hash;
    }

    // this is the setters
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setRandomDecimal1(BigDecimal randomDecimal1) {
        this.randomDecimal1 = randomDecimal1;
    }

    public void setRandomDecimal2(BigDecimal randomDecimal2) {
        this.randomDecimal2 = randomDecimal2;
    }

    public void setDividedResult(BigDecimal dividedResult) {
        this.dividedResult = dividedResult;
    }

    public void setRoundedResult(BigDecimal roundedResult) {
        this.roundedResult = roundedResult;
    }

    public void setCalculationResult(String calculationResult) {
        this.calculationResult = calculationResult;
    }

    public void setMd5Hash(String md5Hash) {
        this.md5Hash = md5Hash;
    }
}
