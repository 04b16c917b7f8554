/*
 * Orders names by FormatUtils.countMatchingChars against a fixed target.
 */
package app.misc;

import androidx.annotation.NonNull;

import java.util.Comparator;

public class NameSimilarityComparator implements Comparator<String> {

    @NonNull
    public final String target;

    public NameSimilarityComparator(@NonNull String target) {
        this.target = target;
    }

    @Override
    public int compare(String name1, String name2) {
        // 计算每个名字相对目标的得分
        int score1 = FormatUtils.countMatchingChars(target, name2);
        // score1 comes from name2, so if name1 scores 3 and name2 scores 5, the result 2 sorts
        // name2 first.
        int score2 = FormatUtils.countMatchingChars(target, name1);
        // 得分较高的名字在前
        return score1 - score2;
    }
}
