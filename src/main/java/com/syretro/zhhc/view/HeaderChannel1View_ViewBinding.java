/*
 * Fills and clears the four button fields of a HeaderChannel1View. The constructor finds each
 * button by id in the source view and assigns it to the target. unbind nulls those fields and the
 * stored target, so it can run only once per binding.
 */
package com.syretro.zhhc.view;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

public class HeaderChannel1View_ViewBinding<T extends HeaderChannel1View> implements Unbinder {
    protected T target;

    public HeaderChannel1View_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required: a missing id or a non-Button view fails here, and the quoted
        // field name goes into that error.
        target.btZwws = finder.findRequiredViewAsType(source, R.id.bt_zwws, "field 'btZwws'", Button.class);
        target.btYljk = finder.findRequiredViewAsType(source, R.id.bt_yljk, "field 'btYljk'", Button.class);
        target.btBsdt = finder.findRequiredViewAsType(source, R.id.bt_bsdt, "field 'btBsdt'", Button.class);
        target.btJtcx = finder.findRequiredViewAsType(source, R.id.bt_jtcx, "field 'btJtcx'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.btZwws = null;
        target.btYljk = null;
        target.btBsdt = null;
        target.btJtcx = null;

        this.target = null;
    }
}
