package com.quiz.ukdrivingtheorytest;

import java.util.Random;

public class RandomPaperUtility {
    public String getPaper() {
        // Gives 1 to 27 evenly: 1 to 24 pick a theory test, and 25 to 27 the other three sets.
        int currentPaper = new Random().nextInt(27) + 1;
        String temp = "";
        if (currentPaper <= 24) {
            temp = "theory_test_" + currentPaper;
        } else if (currentPaper == 25) {
            temp = "road_signs";
        } else if (currentPaper == 26) {
            temp = "rules_and_regulations";
        } else if (currentPaper == 27) {
            temp = "misc";
        }
        return temp;
    }
}
