/*
 * Holds one run's generated values as a mutable bean: BasicFunctions.toPojoContainer creates it
 * empty and fills each field through the setters, then Jackson writes it through the public
 * getters as one object in the file's JSON array.
 */
package container;

import java.math.BigDecimal;

public class Container {
    private String uuid;
    private String dateTime;
    /**
     * Four decimal places, from 1.0001 to 99.9999; e.g. a draw of 123456 gives 12.3456.
     */
    private BigDecimal randomDecimal1;
    private BigDecimal randomDecimal2;
    /**
     * Larger decimal over smaller at scale 10, rounded up, so at least 1.
     */
    private BigDecimal dividedResult;
    /**
     * Rounded up to two places, e.g. 1.2345678901 becomes 1.24.
     */
    private BigDecimal roundedResult;
    private String calculationResult;
    /**
     * Hex MD5 of uuid, dateTime and roundedResult joined in that order.
     */
    private String md5Hash;

    public Container(){}

    public String getUuid(){
        return uuid;
    }

    public String getDateTime(){
        return dateTime;
    }

    public BigDecimal getRandomDecimal1(){
        return randomDecimal1;
    }

    public BigDecimal getRandomDecimal2(){
        return randomDecimal2;
    }

    public BigDecimal getDividedResult(){
        return dividedResult;
    }

    public BigDecimal getRoundedResult(){
        return roundedResult;
    }

    public String getCalculationResult(){
        return calculationResult;
    }

    public String getMd5Hash(){
        return md5Hash;
    }

    public void setUuid(String uuid){
        this.uuid = uuid;
    }

    public void setDateTime(String dateTime){
        this.dateTime = dateTime;
    }

    public void setRandomDecimal1(BigDecimal randomDecimal1){
        this.randomDecimal1 = randomDecimal1;
    }

    public void setRandomDecimal2(BigDecimal randomDecimal2){
        this.randomDecimal2 = randomDecimal2;
    }

    public void setDividedResult(BigDecimal dividedResult){
        this.dividedResult = dividedResult;
    }

    public void setRoundedResult(BigDecimal roundedResult){
        this.roundedResult = roundedResult;
    }

    public void setCalculationResult(String calculationResult){
        this.calculationResult = calculationResult;
    }

    public void setMd5Hash(String md5Hash){
        this.md5Hash = md5Hash;
    }
}
