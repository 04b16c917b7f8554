/*
 * Keeps every reported record in memory in arrival order; report is synchronized, and getRecords
 * returns the live list itself rather than a copy.
 */
package report;

import java.util.ArrayList;
import java.util.List;

import data.ResultRecord;
import data.TaskContext;

public class RecordList implements RecordSource<ResultRecord> {
	
	public List<ResultRecord> records = new ArrayList<ResultRecord>();

	@Override
	public synchronized void report(ResultRecord record, TaskContext context) {
		records.add(record);
	}

	
	@Override
	public List<ResultRecord> getRecords() {
		return records;
	}

}
