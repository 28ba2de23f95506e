/*
 * Unchanging pair of an answer's shown text and the value string read from its XML attribute.
 * Neither is checked, so either may be null.
 */
package name.wwd.various.base.entity;

/**
 * One answer of a question: the text shown on its radio button and the value it stands for.
 */
public class Answer {
    private String descriptionStr;
    private String valueStr;

    public Answer(String descriptionStr, String valueStr) {
        this.descriptionStr = descriptionStr;
        this.valueStr = valueStr;
    }

    public String getDescriptionStr() {
        return descriptionStr;
    }

    public String getValueStr() {
        return valueStr;
    }
}
