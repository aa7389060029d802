package pl.cysator.answer.common.helpers;

import android.view.View;
import android.widget.AdapterView;

/**
 * OnItemSelectedListener with empty methods, so subclasses override only what they need.
 */
public class ItemSelectionAdapter implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
