/*
 * RadioGroup that converts between the checked button's id and its child position, so a choice can
 * be saved as a position and checked again later. It also reads the checked MyRadioButton's value.
 */
package name.wwd.various.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A radio group of MyRadioButton children that tells the value and the position of the checked
 * one.
 */
public class MyRadioGroup extends RadioGroup {

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The checked button's value, or null when none is checked.
     */
    public String getValue() {
        // The cast needs every checkable child to be a MyRadioButton.
        MyRadioButton button = (MyRadioButton) findViewById(getCheckedRadioButtonId());
        return button == null ? null : button.getValue();
    }

    /**
     * The checked button's position among the children, or NO_ID when none is checked.
     */
    public int getCheckedIndex() {
        return indexOfChild(findViewById(getCheckedRadioButtonId()));
    }

    /**
     * Checks the button at this position; NO_ID clears the group.
     */
    public void setCheckedIndex(int checkedIndex) {
        // getChildAt gives null for a position outside the children, so a saved position must fit
        // the current layout.
        check(checkedIndex == NO_ID ? NO_ID : getChildAt(checkedIndex).getId());
    }
}
