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

    // function to generate uuid, replaces "-" with "", coverts capitalise them.
    public static String uuidGenerator(){
        return UUID.randomUUID().toString()
                .toUpperCase()      // makes the uuid uppercase
                .replace("-", "");  // replaces all "-" to make it clean and easy to read
    }

    // function to get current date and time in Amsterdam, formatted as "dd MMMM yyyy HH:mm"
    public static String getCurrentDayTime(){
        // Month names from "MMMM" follow the JVM default locale, so the same instant can format
        // differently on other machines, which also changes the md5 input.
        return LocalDateTime.now((ZoneId.of( "Europe/Amsterdam" )) )
                .format( DateTimeFormatter.ofPattern( "dd MMMM yyyy HH:mm" ) );


    }

    // function to generate a random decimal between 1.0001 and 99.9999.
    public static BigDecimal randomDecimalGenerator(){
        // nextInt(989999) yields 0..989998, so adding 10001 gives 10001..999999. Dividing by 10000
        // always terminates, so the exact divide needs no scale and gives 1.0001..99.9999.
        return new BigDecimal((new Random()).nextInt(989999) + 10001 ).divide(new BigDecimal(10000));
    }

    // pass two BigDecimals to be divide, and the largest are chosen as dividends and least as divisors.. 10d.p
    public static BigDecimal divideDecimals(BigDecimal value1, BigDecimal value2) {
        // Larger over smaller keeps the quotient at 1 or more, and equal inputs give 1.0000000000.
        // The divisor is never zero here because generated values are at least 1.0001. For
        // example, 50 and 3 give 16.6666666667, with the last digit rounded up.
        return value1.max(value2).divide(value1.min(value2),10,RoundingMode.UP);
    }

    // This is to round up the divided value.
    public static BigDecimal roundUp(BigDecimal bigDecimal){
        // UP rounds away from zero at the second decimal, so 16.6666666667 becomes 16.67 and
        // 2.0000000001 becomes 2.01.
        return bigDecimal.setScale(2,RoundingMode.UP);
    }

    // string formatted print
    public static String printCalculation(BigDecimal randomDecimal1, BigDecimal randomDecimal2, BigDecimal result, BigDecimal roundValueResult){
        return "generated random decimals are " + randomDecimal1 + " and " + randomDecimal2 +".\n"
                + "Result of division is " + randomDecimal1.max(randomDecimal2) + " / " + randomDecimal1.min(randomDecimal2) +" = "
                + result +'\n'
                + "Rounded value is " + roundValueResult;
    }

    // this functions to generate md5 value, input is a String value
    public static String md5Generator(String inputText) throws NoSuchAlgorithmException {

        // create a object of message digest, and pass name to implement MD5 algo
        MessageDigest m = MessageDigest.getInstance("MD5");
        // formats the 16-byte digest as a hex string
        return HexFormat.of()
                .formatHex(m.digest(inputText.getBytes(StandardCharsets.UTF_8)));
    }

    // mapping data to Conatiner Pojo Object. This what you want have to save in file.
    public static Container toPojoContainer(String uuid, String dateTime, BigDecimal randomDecimal1,
                                            BigDecimal randomDecimal2, BigDecimal dividedResult,
                                            BigDecimal roundedResult, String calculationResult, String md5Hash){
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

    // excutes the functions and returns the get final result.
    public static Container excute() throws NoSuchAlgorithmException {
        String uuid = uuidGenerator();
        String currentDayTime = getCurrentDayTime();
        BigDecimal ramdomDecimalA = randomDecimalGenerator();
        BigDecimal ramdomDecimalB = randomDecimalGenerator();
        BigDecimal divideDecimal = divideDecimals(ramdomDecimalA, ramdomDecimalB);
        BigDecimal roundedDecimal = roundUp(divideDecimal);
        String calculationResult = printCalculation(ramdomDecimalA, ramdomDecimalB, divideDecimal, roundedDecimal);
        // The hash covers uuid, date-time and rounded value concatenated in this order with no
        // separator. Reproducing the hash needs the same order and the same string forms.
        String concat = uuid + currentDayTime + roundedDecimal;
        String md5Hash = md5Generator(concat);
        return toPojoContainer(uuid,currentDayTime,ramdomDecimalA,ramdomDecimalB,divideDecimal,roundedDecimal,calculationResult,md5Hash);
    }

    public static void main(String[] args) throws NoSuchAlgorithmException, IOException {

        // The result is built before the try block, so a missing MD5 algorithm propagates out of
        // main instead of being caught below.
        Container container = excute();
        try {
            // creates an ArrayList to cater data to be save in files
            ArrayList<Container>   containers = new ArrayList<Container>();
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS);
            // The relative path resolves against the working directory. When the file is absent,
            // the list starts empty and the file is created on write.
            if (new File("src/file.json").exists()){
                // Read with the raw ArrayList class, earlier entries come back as maps rather than
                // Container objects. Jackson still writes both kinds as the same JSON objects.
                containers = objectMapper.readValue(new File("src/file.json"), ArrayList.class);
            }
            containers.add(container);

            // The whole file is rewritten each run with the old entries plus the new one appended
            // last.
            objectMapper.writeValue(new File("src/file.json"), containers);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
