// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from its
// callers in main.java and the designer script.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    /**
     * A spinner whose user picks (setSelection(int), as its drop-down calls it) raise ItemClick; a
     * setSelectedIndex from code raises nothing. A text colour of 0 leaves the theme's colour.
     */
    public static class B4ASpinner extends Spinner {
        private BA ba;
        private String event;
        private int textColor, dropdownTextColor;
        private final ArrayAdapter<Object> adapter;

        public B4ASpinner(Context context, AttributeSet attrs) {
            super(context, attrs);
            adapter = new ArrayAdapter<Object>(context, android.R.layout.simple_spinner_item) {
                public View getView(int position, View convertView, ViewGroup parent) {
                    return colour(super.getView(position, convertView, parent), textColor);
                }

                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    return colour(super.getDropDownView(position, convertView, parent), dropdownTextColor);
                }
            };
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            setAdapter(adapter);
        }

        private static View colour(View v, int color) {
            if (color != 0)
                ((TextView) v).setTextColor(color);
            return v;
        }

        public void join(BA ba, String event) {
            this.ba = ba;
            this.event = event;
        }

        private void select(int position) {
            super.setSelection(position);
        }

        @Override
        public void setSelection(int position) {
            super.setSelection(position);
            if (ba != null)
                ba.raiseEvent(this, event + "_itemclick", position, getItemAtPosition(position));
        }
    }

    public void AddAll(List<?> items) {
        getObject().adapter.addAll(items);
    }

    public String getSelectedItem() {
        Object item = getObject().getSelectedItem();
        return item == null ? "" : String.valueOf(item);
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        getObject().select(index);
    }

    public void setTextColor(int color) {
        getObject().textColor = color;
        getObject().adapter.notifyDataSetChanged();
    }

    public void setDropdownTextColor(int color) {
        getObject().dropdownTextColor = color;
    }

    public void setDropdownBackgroundColor(int color) {
        getObject().setPopupBackgroundDrawable(new ColorDrawable(color));
    }
}
