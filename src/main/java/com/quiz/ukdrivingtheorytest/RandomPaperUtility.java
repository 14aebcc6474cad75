/*
 * Picks one of the 27 paper table names uniformly at random.
 */
package com.quiz.ukdrivingtheorytest;

import java.util.Random;

public class RandomPaperUtility {
    public String getPaper() {
        // The draw gives 1 to 27: 1 to 24 map to theory tests, and 25, 26 and 27 to the other
        // three.
        int paperNumber = new Random().nextInt(27) + 1;
        String paper = "";
        if (paperNumber <= 24) {
            paper = "theory_test_" + paperNumber;
        } else if (paperNumber == 25) {
            paper = "road_signs";
        } else if (paperNumber == 26) {
            paper = "rules_and_regulations";
        } else if (paperNumber == 27) {
            paper = "misc";
        }
        return paper;
    }
}
