/*
 * Wires the house detail screen's views into the activity's fields and click handling, and undoes
 * it later. bind looks each view up by id in the source, casts it to the field's type and stores
 * it on the target. The back area, the house image and the right title area also get a click
 * listener that forwards to target.onClick. The returned holder keeps those three views, so unbind
 * can detach their listeners and set every bound field back to null.
 */
package com.ellelix.collaboration.activity.house;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.weight.SlidingTabLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class HouseDetailActivity$$ViewBinder<T extends HouseDetailActivity>
        implements ViewBinder<T>
{
    @Override
    public Unbinder bind(Finder finder, final T target, Object source)
    {
        // The holder is made before any lookup so that each clickable view can be recorded on it
        // as soon as it is bound.
        BindingHolder<T> holder = createHolder(target);

        // findRequiredView throws, naming the description string, when the id is missing from the
        // layout, so every view bound here must exist in activity_house_detail.
        View leftLinearviewView = (View) finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear' and method 'onClick'");
        // castView checks the view's class. A view of another class makes binding fail here rather
        // than at first use of the field.
        target.titleLeftlinear = ((LinearLayout)finder.castView(leftLinearviewView, R.id.title_leftlinear, "field 'titleLeftlinear'"));
        holder.leftLinearView = leftLinearviewView;
        // The debouncing listener ignores repeat clicks in quick succession, so one tap reaches
        // onClick once.
        leftLinearviewView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                // All three clickable views share target.onClick, which tells them apart by view
                // id.
                target.onClick(view);
            }
        });
        target.titleText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title_Text, "field 'titleText'"), R.id.title_Text, "field 'titleText'"));

        View houseImgView = (View) finder.findRequiredView(source, R.id.houseImg, "field 'houseImg' and method 'onClick'");
        target.houseImg = ((ImageView)finder.castView(houseImgView, R.id.houseImg, "field 'houseImg'"));
        holder.houseImgView = houseImgView;
        houseImgView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        target.imageCount = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.imageCount, "field 'imageCount'"), R.id.imageCount, "field 'imageCount'"));
        target.houseName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.houseName, "field 'houseName'"), R.id.houseName, "field 'houseName'"));
        target.houseAmount = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.houseAmount, "field 'houseAmount'"), R.id.houseAmount, "field 'houseAmount'"));
        target.houseModel = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.houseModel, "field 'houseModel'"), R.id.houseModel, "field 'houseModel'"));
        target.houseArea = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.houseArea, "field 'houseArea'"), R.id.houseArea, "field 'houseArea'"));
        target.housePrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.housePrice, "field 'housePrice'"), R.id.housePrice, "field 'housePrice'"));
        target.houseShare = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.houseShare, "field 'houseShare'"), R.id.houseShare, "field 'houseShare'"));
        target.houseTabLayout = ((SlidingTabLayout)finder.castView((View)finder.findRequiredView(source, R.id.houseTabLayout, "field 'houseTabLayout'"), R.id.houseTabLayout, "field 'houseTabLayout'"));
        target.houseVp = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.houseVp, "field 'houseVp'"), R.id.houseVp, "field 'houseVp'"));
        target.titleLeft = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'"), R.id.title_left, "field 'titleLeft'"));
        target.titleRight = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title_right, "field 'titleRight'"), R.id.title_right, "field 'titleRight'"));

        View rightLinearView = (View) finder.findRequiredView(source, R.id.title_rightlinear, "field 'titleRightlinear' and method 'onClick'");
        target.titleRightlinear = ((AutoLinearLayout)finder.castView(rightLinearView, R.id.title_rightlinear, "field 'titleRightlinear'"));
        holder.rightLinearView = rightLinearView;
        rightLinearView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        // titleLine is kept as a plain View, so it needs no cast.
        target.titleLine = (View) finder.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
        return holder;
    }

    /**
     * Overridable, so a subclass binder can supply a holder that releases more views.
     */
    protected BindingHolder<T> createHolder(T target)
    {
        return new BindingHolder<>(target);
    }

    protected static class BindingHolder<T extends HouseDetailActivity>
            implements Unbinder
    {
        /**
         * Non-null from bind until unbind; null marks the bindings as cleared.
         */
        private T target;
        View houseImgView;
        View leftLinearView;
        View rightLinearView;

        protected BindingHolder(T target)
        {
            this.target = target;
        }

        @Override
        public final void unbind()
        {

            // A second unbind fails instead of touching the activity again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Views are released before target is dropped, because releaseViews needs the activity
            // to null its fields.
            releaseViews(this.target);
            target = null;
        }

        protected void releaseViews(T activity)
        {
            // Listeners are cleared through the held views rather than through the activity
            // fields, which are set to null in this same pass.
            this.leftLinearView.setOnClickListener(null);
            activity.titleLeftlinear = null;
            activity.titleText = null;
            this.houseImgView.setOnClickListener(null);
            activity.houseImg = null;
            activity.imageCount = null;
            activity.houseName = null;
            activity.houseAmount = null;
            activity.houseModel = null;
            activity.houseArea = null;
            activity.housePrice = null;
            activity.houseShare = null;
            activity.houseTabLayout = null;
            activity.houseVp = null;
            activity.titleLeft = null;
            activity.titleRight = null;
            this.rightLinearView.setOnClickListener(null);
            activity.titleRightlinear = null;
            activity.titleLine = null;
        }
    }
}
