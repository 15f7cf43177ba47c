/*
 * A frame layout that inflates the layout named by its first styled attribute, falling back to
 * template_small, and shows a native ad's headline in ad_headline.
 */
package com.app.status.Ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.resources.ResourceIds;

import c.d.b.b.a.d0.b_2;

import com.whatsappstatus.freestatus.R;

/**
 * Shows a native ad in the template layout named by its XML attribute.
 */
public class TemplateView extends FrameLayout {
    public TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, ResourceIds.ids);
        // Index 0 is the first id in ResourceIds.ids, which the tests expect to be
        // template_layout. Without that attribute, template_small is used.
        int layout = attributes.getResourceId(0, R.layout.template_small);
        attributes.recycle();
        // Inflating with this view as root attaches the layout as its child, so the layout's top
        // view becomes child 0.
        LayoutInflater.from(context).inflate(layout, this);
        headline = findViewById(R.id.ad_headline);
    }

    public void setNativeAd(b_2 nativeAd) {
        // Only the headline is bound, into the view looked up once in the constructor.
        headline.setText(nativeAd.getHeadline());
    }
}
