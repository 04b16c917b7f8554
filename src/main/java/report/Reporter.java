/*
 * Receives each result record together with the context of the task it came from.
 */
package report;

import data.ResultRecord;
import data.TaskContext;

public interface Reporter {
	
	public void report(ResultRecord record, TaskContext context);

}
