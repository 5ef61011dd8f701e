package helpers;

import draw.dlwapp.goddraw.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Knows each drawing's steps: raw resources of SVG path data, in order.
 */
public final class StepLoader {
    public static final Map<String, int[]> drawings = new LinkedHashMap<>();

    static {
        drawings.put("drw1", new int[]{R.raw.drw1_step1, R.raw.drw1_step2, R.raw.drw1_step3});
        drawings.put("drw2", new int[]{R.raw.drw2_step1, R.raw.drw2_step2});
    }

    /**
     * An unknown or null id gives an empty list, so the editor draws freely.
     */
    public static List load(String imageId) {
        List<Integer> steps = new ArrayList<>();
        int[] resources = drawings.get(imageId);
        if (resources != null) {
            for (int resource : resources) {
                steps.add(resource);
            }
        }
        return steps;
    }
}
