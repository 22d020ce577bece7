/*
 * Fills and clears the eight view fields of a HeaderConvenienceQueryView. The constructor looks up
 * each view by id in the source and assigns it to the target, so all eight must exist in the
 * inflated layout. unbind nulls every field and then the stored target, after which the binding
 * cannot be reused.
 */
package com.syretro.zhhc.view;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syretro.zhhc.R;

public class HeaderConvenienceQueryView_ViewBinding<T extends HeaderConvenienceQueryView> implements Unbinder {
    protected T target;

    public HeaderConvenienceQueryView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type fails at bind time,
        // naming the field in the error. The order of lookups does not matter, since each
        // assignment stands alone.
        target.tvLife = finder.findRequiredViewAsType(source, R.id.tv_life, "field 'tvLife'", TextView.class);
        target.bmcxLayout = finder.findRequiredViewAsType(source, R.id.bmcx_layout, "field 'bmcxLayout'", RelativeLayout.class);
        target.tvBmTel = finder.findRequiredViewAsType(source, R.id.tv_bm_tel, "field 'tvBmTel'", TextView.class);
        target.tvBmYbcx = finder.findRequiredViewAsType(source, R.id.tv_bm_ybcx, "field 'tvBmYbcx'", TextView.class);
        target.tvBmMedical = finder.findRequiredViewAsType(source, R.id.tv_bm_medical, "field 'tvBmMedical'", TextView.class);
        target.tvBmWeather = finder.findRequiredViewAsType(source, R.id.tv_bm_weather, "field 'tvBmWeather'", TextView.class);
        target.tvBmGjj = finder.findRequiredViewAsType(source, R.id.tv_bm_gjj, "field 'tvBmGjj'", TextView.class);
        target.tvBmKdcx = finder.findRequiredViewAsType(source, R.id.tv_bm_kdcx, "field 'tvBmKdcx'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // Reached when unbind is called a second time, because the first call cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing these lets the target drop its references to the header's views.
        target.tvLife = null;
        target.bmcxLayout = null;
        target.tvBmTel = null;
        target.tvBmYbcx = null;
        target.tvBmMedical = null;
        target.tvBmWeather = null;
        target.tvBmGjj = null;
        target.tvBmKdcx = null;

        // Done last, so a repeated unbind hits the null check above.
        this.target = null;
    }
}
