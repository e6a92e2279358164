/*
 * Feeds an ExpandableListView with study groups and their child items from two parallel lists,
 * where child.get(g) holds the children of group(g). The list view sizes itself through
 * getGroupCount and getChildrenCount, then calls getGroupView and getChildView to bind recycled
 * rows. Each bind inflates a layout only when no view is offered, and keeps that layout's widgets
 * in a ViewHolder stored as the view's tag. Group rows swap two images by expansion state, while
 * child rows set their icons and markers from the child's type, test count, learned flag and
 * required marker. A tap on a child's review text is passed to the AdapterOnClickListener
 * registered through setAdapterOnClickListener.
 */
package seldara.models.gostudy.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import seldara.models.gostudy.network.respmodels.LearnDetailChildRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupRespModel;

public class ExpandableListViewGroupAdapter extends BaseExpandableListAdapter {
	private Context context;
	private ExpandableListViewGroupAdapter.AdapterOnClickListener adapterOnClickListener;
	private List<LearnDetailGroupRespModel> group;
	private List<List<LearnDetailChildRespModel>> child;

	private List<Map<String, Boolean>> list = new ArrayList<Map<String, Boolean>>();
	private int selectedPositionss = -1;
	private boolean selectedPositions = false;

	public ExpandableListViewGroupAdapter(Context context,
			List<LearnDetailGroupRespModel> group,
			List<List<LearnDetailChildRespModel>> child) {
		super();
		this.context = context;
		// The lists are stored by reference, so changes the caller makes to them appear on the
		// next redraw, which still needs notifyDataSetChanged on this adapter.
		this.group = group;
		this.child = child;
	}

	@Override
	public int getGroupCount() {
		return group.size();
	}

	@Override
	public int getChildrenCount(int arg0) {
		// Returns 0 when child holds fewer lists than there are groups. For example, three groups
		// with two child lists gives group 2 no children instead of an index error.
		if (child.size() > arg0)
			return child.get(arg0).size();
		return 0;
	}

	@Override
	public Object getGroup(int arg0) {
		return group.get(arg0);
	}

	@Override
	public Object getChild(int arg0, int arg1) {
		return child.get(arg0).get(arg1);
	}

	@Override
	public long getGroupId(int arg0) {
		return arg0;
	}

	@Override
	public long getChildId(int arg0, int arg1) {
		// Child ids restart at 0 in each group, so they are unique only within one group.
		return arg1;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View converView, ViewGroup parent) {
		boolean isExpanded1 = isExpanded;
		ExpandableListViewGroupAdapter.ViewHolder holder = null;
		if (converView == null) {
			// Inflating with a null parent means the layout root's layout_ attributes are not
			// applied. The widgets are looked up once here and reused through the tag.
			converView = LayoutInflater.from(context).inflate(
					R.layout.learnlist_detailf_group_item, null);
			holder = new ExpandableListViewGroupAdapter.ViewHolder();
			holder.textView = (TextView) converView
					.findViewById(R.id.groupTextView);
			holder.groupLinearLayout = (LinearLayout) converView
					.findViewById(R.id.groupLinearLayout);
			holder.groupImageViewLeft = (ImageView) converView
					.findViewById(R.id.groupImageViewLeft);
			holder.groupImageViewRight = (ImageView) converView
					.findViewById(R.id.groupImageViewRight);

			converView.setTag(holder);
		} else {
			// A recycled group row already carries its ViewHolder; only the group-layout fields
			// are filled in it and the child fields stay null.
			holder = (ViewHolder) converView.getTag();
		}
		String groupName = group.get(groupPosition).getName();
		// Removes every space and line break so the name shows as one unbroken line; for example,
		// "Unit 1\n" becomes "Unit1".
		groupName = groupName.replaceAll(" ", "");
		groupName = groupName.replaceAll("\n", "");
		holder.textView.setText(groupName);
		// Both images are set in each branch so a recycled row never keeps the previous row's
		// expansion look.
		if (!isExpanded1) {
			holder.groupImageViewLeft
					.setBackgroundResource(R.drawable.groupbg_normal);
			holder.groupImageViewRight
					.setBackgroundResource(R.drawable.groupright_normall);
		} else {
			holder.groupImageViewLeft
					.setBackgroundResource(R.drawable.groupbg_press);
			holder.groupImageViewRight
					.setBackgroundResource(R.drawable.groupright_press);
		}
		return converView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View converView, ViewGroup parent) {

		ExpandableListViewGroupAdapter.ViewHolder holder = null;
		if (converView == null) {
			converView = LayoutInflater.from(context).inflate(
					R.layout.learnlist_detailf_child_item, null);
			holder = new ExpandableListViewGroupAdapter.ViewHolder();
			holder.textView = (TextView) converView
					.findViewById(R.id.childTextView);
			holder.childObligatoryImageView = (ImageView) converView
					.findViewById(R.id.childObligatoryImageView);
			holder.childImageViewLeft = (ImageView) converView
					.findViewById(R.id.childImageViewLeft);
			holder.childTextViewS = (TextView) converView
					.findViewById(R.id.childTextViewS);
			holder.childObligatoryImageViewS=(ImageView)converView.findViewById(R.id.childObligatoryImageViewS);
			holder.childImageViewIsLearn=(ImageView)converView.findViewById(R.id.childImageViewIsLearn);
			holder.imgArrowRight = (ImageView)converView
					.findViewById(R.id.childImageViewRight);
			converView.setTag(holder);
		} else {
			holder = (ViewHolder) converView.getTag();
		}

		// Type 3 children show the left icon and hide the right arrow, and other types get the
		// reverse. Every toggled widget is set in both branches because the view may be recycled
		// from a child of the other type.
		if (child.get(groupPosition).get(childPosition).getTypeId() == 3) {
			holder.childImageViewLeft.setVisibility(View.VISIBLE);
			holder.childImageViewLeft
					.setBackgroundResource(R.drawable.test_overdue_courses);
			holder.imgArrowRight.setVisibility(View.GONE);
			// The review text and its icon appear only when the user test count is at least 1; a
			// count of 0 hides them.
			if (child.get(groupPosition).get(childPosition).getUserTestCount()>0){
				holder.childTextViewS.setVisibility(View.VISIBLE);
				holder.childObligatoryImageViewS.setVisibility(View.VISIBLE);
			} else {
				holder.childTextViewS.setVisibility(View.GONE);
				holder.childObligatoryImageViewS.setVisibility(View.GONE);
			}

			if(child.get(groupPosition).get(childPosition).isLearn()){
				holder.childImageViewIsLearn.setVisibility(View.VISIBLE);
			}
			else {
				holder.childImageViewIsLearn.setVisibility(View.GONE);
			}

		} else {
			holder.childImageViewLeft.setVisibility(View.GONE);
			holder.childTextViewS.setVisibility(View.GONE);
			holder.childObligatoryImageViewS.setVisibility(View.GONE);
			holder.imgArrowRight.setVisibility(View.VISIBLE);
			holder.childImageViewIsLearn.setVisibility(View.GONE);

		}

		// Null is checked first because equals is then called on the value. Only the exact
		// lowercase string "required" shows the marker.
		if (child.get(groupPosition).get(childPosition).getElectiveOrRequired()==null){
			holder.childObligatoryImageView.setVisibility(View.GONE);
		}
		else if (child.get(groupPosition).get(childPosition).getElectiveOrRequired().equals("required")){
			holder.childObligatoryImageView.setVisibility(View.VISIBLE);
		}
		else {
			holder.childObligatoryImageView.setVisibility(View.GONE);
		}

		// A new listener replaces the old one on every bind, so a recycled view reports the
		// positions of the row it now shows. setAdapterOnClickListener must have been called
		// before such a click, because the field is used without a check.
		holder.childTextViewS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapterOnClickListener.sendTestHuiGu(groupPosition,childPosition);

			}
		});

		String childName = child.get(groupPosition).get(childPosition)
				.getProductName();
		childName = childName.replaceAll(" ", "");
		childName = childName.replaceAll("\n", "");
		holder.textView.setText(childName);
		return converView;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

	/**
	 * Shared by group and child rows; each bind fills only the fields its own layout owns.
	 */
	class ViewHolder {
		ImageView groupImageViewRight;
		LinearLayout groupLinearLayout;
		ImageView groupImageViewLeft;
		TextView textView;
		TextView text;
		ImageView imgArrowRight;
		TextView childTextViewS;
		ImageView childImageViewLeft;
		ImageView childImageViewIsLearn;
		ImageView childObligatoryImageView;
		ImageView childObligatoryImageViewS;
	}

	public void setAdapterOnClickListener(ExpandableListViewGroupAdapter.AdapterOnClickListener adapterOnClickListener) {
		this.adapterOnClickListener = adapterOnClickListener;
	}

	/**
	 * Receives the group and child position of the tapped review text.
	 */
	public interface AdapterOnClickListener {
		void sendTestHuiGu(int groupPosition,int childPosition);
	}
}
