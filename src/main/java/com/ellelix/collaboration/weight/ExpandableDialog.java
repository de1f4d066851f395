/*
 * Untitled dialog that lists DialogGroupBean groups in an ExpandableListView through the inner
 * GroupAdapter. setGroups copies the given list into groups and refreshes the adapter. Children
 * come from each group's getChilds and are cast to KeyValueBean when bound. Tapping a child passes
 * its view to the listener given at construction, which reads the bean from the view's tag.
 */
package com.ellelix.collaboration.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ellelix.collaboration.bean.DialogGroupBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.hanweite.rimcould.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组选择框：组下的子项是 KeyValueBean，点中子项时把它以 R.layout.menu_item_item 为键挂在子项 View 上，
 * 再交给构造时传入的点击监听
 */
public class ExpandableDialog extends Dialog {
	/**
	 * The dialog owns this list, which the adapter reads. setGroups replaces its contents in
	 * place.
	 */
	private final List<DialogGroupBean> groups = new ArrayList<>();
	private final View.OnClickListener childClickListener;
	private final GroupAdapter adapter = new GroupAdapter();
	private final ExpandableListView listView;

	public ExpandableDialog(Context context, View.OnClickListener childClickListener) {
		super(context);
		this.childClickListener = childClickListener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_expandable);
		listView = (ExpandableListView) findViewById(R.id.dialog_expandable_list);
		listView.setAdapter(adapter);
	}

	public void setGroups(List<DialogGroupBean> newGroups) {
		groups.clear();
		// A null argument leaves the dialog empty.
		if (newGroups != null) groups.addAll(newGroups);
		adapter.notifyDataSetChanged();
		// 只有一组时直接展开
		if (groups.size() == 1) listView.expandGroup(0);
	}

	/**
	 * A null child list is treated as empty, so counts and lookups still work.
	 */
	private List<?> childsOf(int groupPosition) {
		List<?> childs = groups.get(groupPosition).getChilds();
		return childs == null ? new ArrayList<>() : childs;
	}

	private class GroupAdapter extends BaseExpandableListAdapter {

		@Override
		public int getGroupCount() {
			return groups.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return childsOf(groupPosition).size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groups.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return childsOf(groupPosition).get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			// Positions double as ids, which is why hasStableIds returns false.
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			// Reuses convertView when one is given. The group layout's root must be a TextView.
			TextView view = (TextView) (convertView != null ? convertView
					: LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_group, parent, false));
			view.setText(groups.get(groupPosition).getGroupName());
			return view;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			TextView view = (TextView) (convertView != null ? convertView
					: LayoutInflater.from(getContext()).inflate(R.layout.menu_item_item, parent, false));
			// Every child must be a KeyValueBean, or this cast fails.
			KeyValueBean child = (KeyValueBean) getChild(groupPosition, childPosition);
			view.setText(child.getValue());
			// The tag is keyed by the layout id, so the listener must read it with the same key. A
			// recycled view is re-tagged on each bind, so the tag always matches the row shown.
			view.setTag(R.layout.menu_item_item, child);
			view.setOnClickListener(childClickListener);
			return view;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}
}
