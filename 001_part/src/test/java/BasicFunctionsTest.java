/*
 * Tests BasicFunctions in three ways. One test checks that a record built by excute agrees with
 * itself, by recomputing each derived field through the public helpers. Three tests run main
 * against src/file.json when it is missing, when it holds one record and when it is empty. The
 * rest pin the helpers' rounding and digest format with fixed inputs. Each test depends on the
 * file's earlier bytes being saved before it runs and put back after it.
 */
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BasicFunctionsTest {

    private static final Path FILE = Path.of("src/file.json");
    /**
     * A null value means the file was absent before the test, so restoreFile deletes it instead of
     * rewriting it.
     */
    private byte[] saved;

    // main writes src/file.json in the working directory, so what stood there is put back after each test
    @BeforeEach
    void saveFile() throws Exception {
        saved = Files.exists(FILE) ? Files.readAllBytes(FILE) : null;
    }

    @AfterEach
    void restoreFile() throws Exception {
        if (saved == null) Files.deleteIfExists(FILE);
        else Files.write(FILE, saved);
    }

    @Test
    void excuteBuildsARecordWhoseFieldsAgree() throws Exception {
        Container container = BasicFunctions.excute();
        // The UUID must be 32 uppercase hex digits with no dashes.
        assertTrue(container.getUuid().matches("[0-9A-F]{32}"), container.getUuid());
        assertTrue(container.getDateTime().matches("\\d{2} .+ \\d{4} \\d{2}:\\d{2}"), container.getDateTime());
        for (BigDecimal decimal : List.of(container.getRandomDecimal1(), container.getRandomDecimal2())) {
            assertTrue(decimal.compareTo(new BigDecimal("1.0001")) >= 0 && decimal.compareTo(new BigDecimal("99.9999")) <= 0, decimal.toString());
        }
        // The random inputs cannot be predicted, so each derived field is compared with the helper
        // applied to the fields it comes from.
        assertEquals(BasicFunctions.divideDecimals(container.getRandomDecimal1(), container.getRandomDecimal2()), container.getDividedResult());
        assertEquals(BasicFunctions.roundUp(container.getDividedResult()), container.getRoundedResult());
        assertEquals(BasicFunctions.printCalculation(container.getRandomDecimal1(), container.getRandomDecimal2(),
                container.getDividedResult(), container.getRoundedResult()), container.getCalculationResult());
        // The hash input is uuid, dateTime and roundedResult joined in that order, so changing the
        // order changes the digest.
        assertEquals(BasicFunctions.md5Generator(container.getUuid() + container.getDateTime() + container.getRoundedResult()),
                container.getMd5Hash());
    }

    @Test
    void mainCreatesTheFileWhenAbsent() throws Exception {
        Files.deleteIfExists(FILE);
        BasicFunctions.main(new String[0]);
        assertEquals(1, records().size());
    }

    @Test
    void mainAppendsAndKeepsEarlierRecordsByteForByte() throws Exception {
        // After two runs the file must still start with this record, with only its closing bracket
        // replaced by a comma, and hold three records.
        String earlier = "[{\"uuid\":\"0123456789ABCDEF0123456789ABCDEF\",\"dividedResult\":2.0000000000,\"roundedResult\":2.00}]";
        Files.writeString(FILE, earlier);
        BasicFunctions.main(new String[0]);
        BasicFunctions.main(new String[0]);
        String now = Files.readString(FILE);
        assertTrue(now.startsWith(earlier.substring(0, earlier.length() - 1) + ","), now);
        assertEquals(3, records().size());
    }

    @Test
    void mainLeavesAFileItCannotReadAsItWas() throws Exception {
        Files.writeString(FILE, "");
        BasicFunctions.main(new String[0]);
        assertEquals("", Files.readString(FILE));
    }

    @Test
    void divideDecimalsTakesTheLargerOverTheSmallerRoundingUpAtTheTenthPlace() {
        // 10 / 3 = 3.3333333333..., which rounds up at ten places to ...34; both argument orders
        // give it, so the larger is divided by the smaller.
        assertEquals(new BigDecimal("3.3333333334"), BasicFunctions.divideDecimals(new BigDecimal("10"), new BigDecimal("3")));
        assertEquals(new BigDecimal("3.3333333334"), BasicFunctions.divideDecimals(new BigDecimal("3"), new BigDecimal("10")));
    }

    @Test
    void roundUpRoundsUpAtTheSecondPlace() {
        // Any nonzero digit past the second place raises the result, so 2.0000000001 becomes 2.01
        // while 2.0000000000 stays 2.00.
        assertEquals(new BigDecimal("2.01"), BasicFunctions.roundUp(new BigDecimal("2.0000000001")));
        assertEquals(new BigDecimal("2.00"), BasicFunctions.roundUp(new BigDecimal("2.0000000000")));
    }

    @Test
    void md5GeneratorGivesTheKnownDigest() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", BasicFunctions.md5Generator("abc"));
    }

    private static List<?> records() throws Exception {
        // Parses the whole file as one JSON array and throws if the content is not valid JSON.
        return new ObjectMapper().readValue(FILE.toFile(), List.class);
    }
}
