/*
 * Writes each result record to its own text file in a folder named after the task context id under
 * the base directory. The file holds a line with the request URL and one or more lines per field;
 * an IOException is logged rather than thrown.
 */
package report;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Map;

import data.ResultRecord;
import data.TaskContext;

import org.apache.commons.codec.digest.DigestUtils;

import logging.Logger;
import logging.LoggerFactory;

import app.util.LocalFileStore;

import strings.StringDecoder;

public class FileReporter extends LocalFileStore implements Reporter {

	public Logger logger = LoggerFactory.getLogger(getClass());

	public FileReporter() {
		super();
		this.setBaseDir(StringDecoder.decode("", ""));
	}

	public FileReporter(String baseDir) {
		super();
		this.setBaseDir(baseDir);
	}

	@Override
	public void report(ResultRecord record, TaskContext context) {
		String storeBaseFolder = baseDir + LocalFileStore.separator + context.getId() + LocalFileStore.separator;
		try {
			// The file name is the MD5 hex of the request URL plus a decoded suffix, so the same
			// URL within one task maps to the same file, which FileOutputStream overwrites; the
			// charset is also a decoded string.
			PrintWriter printer = new PrintWriter(new OutputStreamWriter(
					new FileOutputStream(fileFor(storeBaseFolder + DigestUtils.md5Hex(record.getRequest().getUrl()) + StringDecoder.decode("", ""))),
					StringDecoder.decode("", "")));
			printer.println(StringDecoder.decode("", "") + record.getRequest().getUrl());
			// iterable values are written one element per line
			for (Map.Entry<String, Object> entry : record.getFields().entrySet()) {
				// An Iterable value gets a line with its key and then one line per element; any
				// other value shares one line with its key.
				if (entry.getValue() instanceof Iterable) {
					Iterable iterableValue = ((Iterable) entry.getValue());
					printer.println(entry.getKey() + StringDecoder.decode("", ""));
					for (Object obj : iterableValue) {
						printer.println(obj);
					}
				}else {
					printer.println(entry.getKey() + StringDecoder.decode("", "") + entry.getValue());
				}
			}
			printer.close();
		} catch (IOException e) {
			logger.error(StringDecoder.decode("", ""), e);
		}
	}

}
