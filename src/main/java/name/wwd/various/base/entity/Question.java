/*
 * Holds a question's text and an answer list that DocManager fills through getAnswers. It also
 * holds the chosen value and position. checkedIndex starts at RadioGroup.NO_ID, the mark
 * MyRadioGroup uses for no choice, so restoring an unanswered question clears the group.
 */
package name.wwd.various.base.entity;

import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One question of a quiz with its answers. The value and the position of the chosen answer are
 * kept here while the user moves between questions.
 */
public class Question {
    private String descriptionStr;
    private List<Answer> answers = new ArrayList<Answer>();
    private String valueStr;
    private int checkedIndex = RadioGroup.NO_ID;

    public Question(String descriptionStr) {
        this.descriptionStr = descriptionStr;
    }

    public String getDescriptionStr() {
        return descriptionStr;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public String getValueStr() {
        return valueStr;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
    }
}
