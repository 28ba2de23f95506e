/*
 * A RadioButton that forces white text in each constructor and carries a caller-set string value
 * beside its visible label.
 */
package name.wwd.various.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class MyRadioButton extends RadioButton {

    /**
     * Independent of the displayed text; null until setValue is called.
     */
    private String value;

    public MyRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs after super, so it overrides any textColor from XML attributes or style.
        setTextColor(Color.WHITE);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
    }

    public MyRadioButton(Context context) {
        super(context);
        setTextColor(Color.WHITE);
    }


    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
