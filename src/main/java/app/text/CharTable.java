/*
 * Declares lookups from a single character to one or several strings, and a range lookup that
 * returns Segment, a holder of a string array with start and end positions.
 */
package app.text;

public interface CharTable {

    String[] lookupReadings(char word);

    Segment findSegment(String s, char word, int start, int end);

    String getFirstReading(char word);

    String getDefaultReading(char word);

    /**
     * The fields are public and not final, so the getters return whatever a caller last assigned.
     */
    final class Segment {

        public String[] values;

        public int start;

        public int end;

        public Segment(String[] values, int start, int end) {
            this.values = values;
            this.start = start;
            this.end = end;
        }

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }

        public String[] getValues() {
            return values;
        }
    }
}
