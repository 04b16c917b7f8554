/*
 * Prints a record to standard output: the request URL after a decoded string, then one line per
 * field with its key, another decoded string and its value.
 */
package report;

import java.util.Map;

import data.ResultRecord;
import data.TaskContext;

import strings.StringDecoder;

public class ConsoleReporter implements Reporter {

	@Override
	public void report(ResultRecord record, TaskContext context) {
		System.out.println(StringDecoder.decode("", "") + record.getRequest().getUrl());
		for (Map.Entry<String, Object> entry : record.getFields().entrySet()) {
			System.out.println(entry.getKey() + StringDecoder.decode("", "") + entry.getValue());
		}

	}

}
