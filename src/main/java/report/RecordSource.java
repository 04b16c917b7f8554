package report;

import java.util.List;

/**
 * Abstract source for report records.
 *
 * @param <T> the type of the records
 */
public interface RecordSource<T> extends Reporter{
	
	public List<T> getRecords();
}
