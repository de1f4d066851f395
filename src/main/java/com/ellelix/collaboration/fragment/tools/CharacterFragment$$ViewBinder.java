/*
 * Binds the characterLv list of CharacterFragment and clears it on unbind. bind creates the
 * unbinder before it looks up the view, and findRequiredView fails with an error naming the field
 * when the id is absent. The unbinder keeps its target only until unbind, which clears the field,
 * drops the reference and throws IllegalStateException on a second call.
 */
package com.ellelix.collaboration.fragment.tools;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

public class CharacterFragment$$ViewBinder<T extends CharacterFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        CharacterUnbinder<T> unbinder = createUnbinder(target);
        target.characterLv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.characterLv, "field 'characterLv'"), R.id.characterLv, "field 'characterLv'");
        return unbinder;
    }

    protected CharacterUnbinder<T> createUnbinder(T target) {
        return new CharacterUnbinder(target);
    }

    protected static class CharacterUnbinder<T extends CharacterFragment> implements Unbinder {
        private T target;

        protected CharacterUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(this.target);
            this.target = null;
        }

        protected void unbindFields(T target) {
            target.characterLv = null;
        }
    }
}
