/*
 * Feeds one record, an address plus two ordered fields, to three reporters. The console reporter's
 * printed text is captured and compared. The collecting list is checked for size. The file
 * reporter is pointed at a fresh temporary folder. Each report call also receives the task name as
 * a supplier.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galnovik.ss.core.Request;

import data.ResultRecord;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;

public class ReporterTest {
    private final ResultRecord record;

    public ReporterTest() {
        // LinkedHashMap keeps insertion order, which the expected console text depends on: title
        // comes before year.
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("title", "Movie");
        fields.put("year", 2020);
        record = new ResultRecord(new Request("http://site.test/v/1"), fields);
    }

    @Test
    public void consolePrintsTheUrlAndEachField() {
        // System.out is swapped for a buffer and put back in finally, so a report that throws does
        // not leave later output going into the buffer.
        PrintStream saved = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            new ConsoleReporter().report(record, () -> "task");
        } finally {
            System.setOut(saved);
        }
        // String.format turns each %n into the platform line separator. Expected: the address,
        // then each field name joined directly to its value, one per line.
        assertEquals(String.format("http://site.test/v/1%ntitleMovie%nyear2020%n"), printed.toString());
    }

    @Test
    public void recordListCollects() {
        RecordList list = new RecordList();
        list.report(record, () -> "task");
        assertEquals(1, list.getRecords().size());
    }

    /**
     * The path separator and the file suffix are hidden strings (LocalFileStore.separator, FileReporter), so the
     * job goes as far as making the folders of the record's path: the path itself becomes a folder and no file
     * can be written there.
     */
    @Test
    public void fileReporterStopsAtTheHiddenSeparator() throws Exception {
        File base = Files.createTempDirectory("reports").toFile();
        new FileReporter(base.getPath() + "/").report(record, () -> "task");
        // The expected folder name is the task name followed directly by the MD5 hex of the
        // record's address.
        File target = new File(base, "task" + DigestUtils.md5Hex("http://site.test/v/1"));
        assertTrue(target.isDirectory());
    }
}
