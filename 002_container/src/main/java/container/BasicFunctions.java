package container;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.Random;
import java.util.UUID;

public class BasicFunctions {

    // generate an uppercase uuid without dashes
    public static String uuidGenerator(){
        // 32 hex characters, since the four dashes are removed.
        return UUID.randomUUID().toString().toUpperCase().replace("-", "");
    }

    /* get the current Amsterdam date (day, month, year, hour, minute)
    and convert to a String in the form 'dd MMMM yyyy HH:mm' */
    public static String getCurrentDayTime(){
        // The month name in 'MMMM' depends on the JVM default locale, so this text, and the hash
        // built from it, can differ between machines.
        return LocalDateTime.now(ZoneId.of("Europe/Amsterdam"))
                .format(DateTimeFormatter.ofPattern("dd MMMM yyyy HH:mm"));
    }

    // generate a random decimal between 1.0001 and 99.9999
    public static BigDecimal randomDecimalGenerator(){
        // nextInt(989999) yields 0..989998, so adding 10001 gives 10001..999999, and dividing by
        // 10000 maps that to 1.0001..99.9999. Dividing by 10000 always terminates, so no rounding
        // mode is needed here.
        return new BigDecimal(new Random().nextInt(989999) + 10001).divide(new BigDecimal(10000));
    }

    // divide the highest by the lowest decimal
    public static BigDecimal divideDecimals(BigDecimal a, BigDecimal b){
        // The divisor is the smaller value, so the quotient is always at least 1, and exactly 1
        // when both are equal. Inputs from randomDecimalGenerator are at least 1.0001, so the
        // divisor is never zero. The result is cut to 10 places, rounding away from zero, e.g. 3 /
        // 1.5 = 2.0000000000.
        return a.max(b).divide(a.min(b), 10, RoundingMode.UP);
    }

    // rounding the result up to a decimal with 2 figures after the comma(0.00)
    public static BigDecimal roundUp(BigDecimal bigDecimal){
        // UP rounds any nonzero discarded digit upward, e.g. 2.3401 becomes 2.35 and 2.3400
        // becomes 2.34.
        return bigDecimal.setScale(2, RoundingMode.UP);
    }

    // build a text describing the calculation
    public static String printCalculation(BigDecimal a, BigDecimal b, BigDecimal result, BigDecimal roundedResult){
        return "generated random decimals are " + a + " and " + b + ".\n" +
                "Result of division is " + a.max(b) + " / " + a.min(b) + " = " + result + "\n" +
                "Rounded value is " + roundedResult;
    }

    // hash the given string to a hex md5 string
    public static String md5Generator(String str) throws NoSuchAlgorithmException {
        // HexFormat.of() writes lowercase hex, 32 characters for the 16-byte digest. UTF-8 is
        // fixed so the hash does not depend on the platform charset.
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8)));
    }

    // put all aggregated informations to one container object
    public static Container toPojoContainer(String uuid, String dateTime, BigDecimal randomDecimal1, BigDecimal randomDecimal2,
                                            BigDecimal dividedResult, BigDecimal roundedResult, String calculationResult, String md5Hash){
        Container container = new Container();
        container.setUuid(uuid);
        container.setDateTime(dateTime);
        container.setRandomDecimal1(randomDecimal1);
        container.setRandomDecimal2(randomDecimal2);
        container.setDividedResult(dividedResult);
        container.setRoundedResult(roundedResult);
        container.setCalculationResult(calculationResult);
        container.setMd5Hash(md5Hash);

        return container;
    }

    // run all steps together to return one aggregated object
    public static Container excute() throws NoSuchAlgorithmException {

        String uuid = uuidGenerator();
        String dateTime = getCurrentDayTime();
        BigDecimal ramdomDecimalA = randomDecimalGenerator();
        BigDecimal ramdomDecimalB = randomDecimalGenerator();
        BigDecimal dividedResult = divideDecimals(ramdomDecimalA, ramdomDecimalB);
        BigDecimal roundedResult = roundUp(dividedResult);
        String calculationResult = printCalculation(ramdomDecimalA, ramdomDecimalB, dividedResult, roundedResult);

        // md5 over UUID + current Amsterdam day and time + rounded result
        String concat = uuid + dateTime + roundedResult;
        String md5Hash = md5Generator(concat);

        return toPojoContainer(uuid, dateTime, ramdomDecimalA, ramdomDecimalB, dividedResult,
                roundedResult, calculationResult, md5Hash);
    }

    public static void main(String[] args) throws NoSuchAlgorithmException, IOException {
        Container container = excute();

        try{
            // append the container to the JSON file, which holds an array of documents
            ArrayList<Container> containerArray = new ArrayList<>();
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS);

            // The whole existing array is loaded, then the new entry is added and the file is
            // rewritten. Loaded entries come back as generic maps rather than Container objects.
            if(new File("src/file.json").exists())
                containerArray = objectMapper.readValue(new File("src/file.json"), ArrayList.class);

            containerArray.add(container);
            // This overwrites the file with the full array, including the new entry.
            objectMapper.writeValue(new File("src/file.json"), containerArray);
        }catch (IOException e) {
            e.printStackTrace();
        }
    }
}
