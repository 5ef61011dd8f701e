package drawing;

import java.util.ArrayList;

/**
 * Splits path data into its shapes: one segment per subpath that starts with an absolute M.
 */
public final class PathTokenizer {

    public static ArrayList tokenize(String pathData) {
        ArrayList<String> segments = new ArrayList<>();
        int start = 0;
        for (int i = 1; i <= pathData.length(); i++) {
            if (i == pathData.length() || pathData.charAt(i) == 'M') {
                String segment = pathData.substring(start, i).trim();
                if (!segment.isEmpty()) {
                    segments.add(segment);
                }
                start = i;
            }
        }
        return segments;
    }
}
