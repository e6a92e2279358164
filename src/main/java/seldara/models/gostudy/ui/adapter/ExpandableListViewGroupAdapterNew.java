/*
 * Feeds an ExpandableListView with study groups and their children from two parallel lists, with
 * child.get(g) holding the children of group(g). Binding follows the recycled-view pattern: a
 * layout is inflated only when no convertView is given, its widgets are kept in a ViewHolder
 * stored as the tag, and every bind resets each visibility it controls. Group rows switch two
 * images by expansion state. Child rows show names as delivered and set a type icon, review link,
 * learned marker and required marker from the child model, with a fixed left indent. Taps on the
 * review link go to the AdapterOnClickListener set through setAdapterOnClickListener.
 */
package seldara.models.gostudy.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import seldara.models.gostudy.network.respmodels.LearnDetailChildRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupRespModel;

public class ExpandableListViewGroupAdapterNew extends BaseExpandableListAdapter {
	private Context context;
	private AdapterOnClickListener adapterOnClickListener;
	private List<LearnDetailGroupRespModel> group;
	private List<List<LearnDetailChildRespModel>> child;

	private List<Map<String, Boolean>> list = new ArrayList<Map<String, Boolean>>();
	private int selectedPositionss = -1;
	private boolean selectedPositions = false;

	public ExpandableListViewGroupAdapterNew(Context context,
                                             List<LearnDetailGroupRespModel> group,
                                             List<List<LearnDetailChildRespModel>> child) {
		super();
		this.context = context;
		// The lists are kept by reference, so the caller's later edits show once the list view
		// redraws after notifyDataSetChanged.
		this.group = group;
		this.child = child;
	}

	@Override
	public int getGroupCount() {
		return group.size();
	}

	@Override
	public int getChildrenCount(int arg0) {
		// Guards against child holding fewer lists than there are groups; for example, with three
		// groups and two child lists, group 2 reports 0 children.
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
		// Child ids restart at 0 in every group, so two children in different groups share an id.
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
        ViewHolder holder = null;
		if (converView == null) {
			// Inflating with a null parent leaves the root's layout_ attributes unapplied. The
			// widget lookups happen only here and are reused through the tag afterwards.
			converView = LayoutInflater.from(context).inflate(
					R.layout.learnlist_detailf_group_item, null);
			holder = new ViewHolder();
			holder.textView = (TextView) converView
					.findViewById(R.id.groupTextView);
			holder.groupRelativeLayout = (RelativeLayout) converView
					.findViewById(R.id.groupRelativeLayout);
			holder.groupImageViewLeft = (ImageView) converView
					.findViewById(R.id.groupImageViewLeft);
			holder.groupImageViewRight = (ImageView) converView
					.findViewById(R.id.groupImageViewRight);
			converView.setTag(holder);
		} else {
			holder = (ViewHolder) converView.getTag();
		}
		// The name is shown exactly as stored, spaces and line breaks included.
		holder.textView.setText(group.get(groupPosition).getName());
		// Each branch sets both images, so a recycled row cannot keep the look of the row it
		// showed before.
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
        ViewHolder holder = null;
		if (converView == null) {
			converView = LayoutInflater.from(context).inflate(
					R.layout.learnlist_detailf_child_item_new, null);
			holder = new ViewHolder();
			// In the child layout the container with id groupRelativeLayout is a LinearLayout, so
			// it goes into its own holder field; the group field for the same id expects a
			// RelativeLayout.
			holder.childGroupRelativeLayout=(LinearLayout)converView.findViewById(R.id.groupRelativeLayout);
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
		// Type 3 children show the left icon, and their review link depends on the test count. All
		// other types hide the icon, link and learned marker, so a view recycled from a type 3 row
		// is reset.
		if (child.get(groupPosition).get(childPosition).getTypeId() == 3) {
			holder.childImageViewLeft.setVisibility(View.VISIBLE);
			holder.childImageViewLeft
					.setBackgroundResource(R.drawable.test_overdue_courses);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,140);
			// setPadding takes pixels. The same 180 pixel left indent is set in the other branch
			// too, so every child row has it whatever its type.
			holder.childGroupRelativeLayout.setPadding(180, 0, 0, 0);
			// The review text and its icon show only for a positive user test count.
			if (child.get(groupPosition).get(childPosition).getUserTestCount()>0){
				holder.childTextViewS.setVisibility(View.VISIBLE);
				holder.childObligatoryImageViewS.setVisibility(View.VISIBLE);
			} else {
				holder.childTextViewS.setVisibility(View.GONE);
				holder.childObligatoryImageViewS.setVisibility(View.GONE);
			}
			if(child.get(groupPosition).get(childPosition).isLearn()){
				holder.childImageViewIsLearn.setVisibility(View.VISIBLE);
			} else {
				holder.childImageViewIsLearn.setVisibility(View.GONE);
			}
		} else {
			holder.childImageViewLeft.setVisibility(View.GONE);
			holder.childTextViewS.setVisibility(View.GONE);
			holder.childObligatoryImageViewS.setVisibility(View.GONE);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,140);
			holder.childImageViewIsLearn.setVisibility(View.GONE);
			holder.childGroupRelativeLayout.setPadding(180, 0, 0, 0);
		}
		// Null is tested before equals is called on the value. Only the exact string "required"
		// makes the marker visible, and anything else hides it.
		if (child.get(groupPosition).get(childPosition).getElectiveOrRequired()==null){
			holder.childObligatoryImageView.setVisibility(View.GONE);
		}
		else if (child.get(groupPosition).get(childPosition).getElectiveOrRequired().equals("required")){
			holder.childObligatoryImageView.setVisibility(View.VISIBLE);
		} else {
			holder.childObligatoryImageView.setVisibility(View.GONE);
		}
		// The listener is replaced on every bind and captures the current final positions, so a
		// recycled view reports the row it now shows. A listener must be registered through
		// setAdapterOnClickListener before such a click.
		holder.childTextViewS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapterOnClickListener.sendTestHuiGu(groupPosition,childPosition);
			}
		});
		holder.textView.setText(child.get(groupPosition).get(childPosition)
				.getProductName());
		return converView;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

	/**
	 * One holder type for both row kinds; the fields belonging to the other kind stay null.
	 */
	class ViewHolder {
		RelativeLayout groupRelativeLayout;
		LinearLayout childGroupRelativeLayout;
		ImageView groupImageViewRight;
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

	public void setAdapterOnClickListener(ExpandableListViewGroupAdapterNew.AdapterOnClickListener adapterOnClickListener) {
		this.adapterOnClickListener = adapterOnClickListener;
	}

	/**
	 * Called with the positions of the child whose review link was tapped.
	 */
	public interface AdapterOnClickListener {
		void sendTestHuiGu(int groupPosition,int childPosition);
	}
}
