/*
 * Assigns each annotated view field of POISeachActivity from the layout when it is built, and sets
 * them all back to null on unbind. The constructor looks up all seventeen views at once. unbind
 * clears the same seventeen fields and then drops the target, so the binding can be used only
 * once.
 */
package com.syretro.zhhc.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

public class POISeachActivity_ViewBinding<T extends POISeachActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup casts the view to the field's type; the quoted text names the field in the error
   * that is raised when a required view cannot be bound.
   */
  public POISeachActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.locButton = finder.findRequiredViewAsType(source, R.id.loc_button, "field 'locButton'", ImageButton.class);
    target.locHint = finder.findRequiredViewAsType(source, R.id.loc_hint, "field 'locHint'", TextView.class);
    target.searchbtn = finder.findRequiredViewAsType(source, R.id.searchbtn, "field 'searchbtn'", ImageButton.class);
    target.button2 = finder.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
    target.button3 = finder.findRequiredViewAsType(source, R.id.button3, "field 'button3'", Button.class);
    target.button4 = finder.findRequiredViewAsType(source, R.id.button4, "field 'button4'", Button.class);
    target.button5 = finder.findRequiredViewAsType(source, R.id.button5, "field 'button5'", Button.class);
    target.button6 = finder.findRequiredViewAsType(source, R.id.button6, "field 'button6'", Button.class);
    target.button7 = finder.findRequiredViewAsType(source, R.id.button7, "field 'button7'", Button.class);
    target.button8 = finder.findRequiredViewAsType(source, R.id.button8, "field 'button8'", Button.class);
    target.button9 = finder.findRequiredViewAsType(source, R.id.button9, "field 'button9'", Button.class);
    target.button1 = finder.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
    target.searchinfo = finder.findRequiredViewAsType(source, R.id.searchinfo, "field 'searchinfo'", EditText.class);
    target.poiname = finder.findRequiredViewAsType(source, R.id.poiname, "field 'poiname'", TextView.class);
    target.poiaddress = finder.findRequiredViewAsType(source, R.id.poiaddress, "field 'poiaddress'", TextView.class);
    target.navibtn = finder.findRequiredViewAsType(source, R.id.navibtn, "field 'navibtn'", ImageButton.class);
    target.infoview = finder.findRequiredViewAsType(source, R.id.infoview, "field 'infoview'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.locButton = null;
    target.locHint = null;
    target.searchbtn = null;
    target.button2 = null;
    target.button3 = null;
    target.button4 = null;
    target.button5 = null;
    target.button6 = null;
    target.button7 = null;
    target.button8 = null;
    target.button9 = null;
    target.button1 = null;
    target.searchinfo = null;
    target.poiname = null;
    target.poiaddress = null;
    target.navibtn = null;
    target.infoview = null;

    // Dropping the target marks these bindings as released, which is what the check at the top of
    // this method tests.
    this.target = null;
  }
}
