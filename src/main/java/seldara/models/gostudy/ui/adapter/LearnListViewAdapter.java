/*
 * Shows a paged list of courses. The caller hands each page response to updateListData, which
 * merges it into one growing list, and getView binds each entry into a recycled row with cover
 * image, title, credit, hours, progress, affiliation label and certificate badge. Cover images
 * load through the Universal Image Loader singleton, using options built once in the constructor.
 * The list stays null until the first update, and until then getCount reports 0.
 */
package seldara.models.gostudy.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import seldara.models.gostudy.data.coursestudyv2.CourseStudyListItemRespModelV2;
import seldara.models.gostudy.data.coursestudyv2.CourseStudyListReqModelV2;
import seldara.models.gostudy.data.coursestudyv2.CourseStudyListRespModelV2;

public class LearnListViewAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	private List<CourseStudyListItemRespModelV2> mList;
	private DisplayImageOptions mOptions;

	public LearnListViewAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		// One drawable stands in while loading, for an empty URI and on failure. Results are
		// cached in memory and on disk, and RGB_565 stores two bytes per pixel instead of four.
		mOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.overduecourses)
				.showImageForEmptyUri(R.drawable.overduecourses)
				.showImageOnFail(R.drawable.overduecourses).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public List<CourseStudyListItemRespModelV2> updateListData(
			CourseStudyListReqModelV2 reqModel, CourseStudyListRespModelV2 modelImg) {
		// Pages hold 10 items and are numbered from 1, so page n starts at index (n-1)*10.
		int pageIndex = reqModel.getPageNo();
		List<CourseStudyListItemRespModelV2> tempList = modelImg.getList();
		if (mList == null) {
			mList = Collections
					.synchronizedList(new ArrayList<>());
		} else if (mList != null && pageIndex == 1) {
			mList.clear();
		}

		// A null or empty page leaves the list as it is, apart from the clear done for page 1.
		if (tempList != null && tempList.size() > 0) {
			// If the list does not yet reach the page's start index, the page is appended after
			// whatever is already there; for example, page 3 with 20 items loaded is appended at
			// index 20.
			if (mList.size() <= (pageIndex - 1) * 10) {
				mList.addAll(tempList);
			} else {
				// page already loaded: overwrite its slots in place
				for (int i = (pageIndex - 1) * 10; i < tempList.size()
						+ (pageIndex - 1) * 10; i++) {
					// For example, page 3 with 25 items loaded and 10 new ones replaces indices 20
					// to 24 and appends 25 to 29.
					if (i < mList.size()) {
						mList.set(i, tempList.get(i - (pageIndex - 1)* 10));
					} else {
						mList.add(tempList.get(i - (pageIndex - 1)* 10));
					}
				}
			}
		}
		// The returned list is the adapter's own instance, so changes made through it alter what
		// the adapter shows.
		return mList;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public CourseStudyListItemRespModelV2 getItem(int arg0) {
		return mList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LearnListViewAdapter.ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.course_list_item, parent,
					false);
			holder.backgroudRelativeLayout = (ImageView) convertView
					.findViewById(R.id.itemImgRelalayout);
			holder.learningTitle = (TextView) convertView
					.findViewById(R.id.learningTitle);
			holder.learningProgressBar = (ProgressBar) convertView
					.findViewById(R.id.learningProgressBar);
			holder.learningCredit = (TextView) convertView
					.findViewById(R.id.learningCredit);
			holder.learningHour = (TextView) convertView
					.findViewById(R.id.learningHour);
			holder.learningAffiliation = (TextView) convertView
					.findViewById(R.id.learningAffiliation);
			holder.learningAffiliationImageView = (ImageView) convertView
					.findViewById(R.id.learningAffiliationImageView);
			holder.ivCertify = (ImageView) convertView.findViewById(R.id.iv_certify);

			convertView.setTag(holder);
		} else {
			holder = (LearnListViewAdapter.ViewHolder) convertView.getTag();
		}

		// TextUtils.isEmpty covers both null and "", and either one shows the dash placeholder.
		if (TextUtils.isEmpty(mList.get(position).getName())) {
			holder.learningTitle.setText("— —");
		} else {
			holder.learningTitle.setText(mList.get(position).getName());
		}

		// Negative credit and hour values are both displayed as zero.
		if (mList.get(position).getCredit() < 0) {
			holder.learningCredit.setText("0学分");
		} else {
			holder.learningCredit.setText(mList.get(position).getCredit()
					+ "学分");
		}

		if (mList.get(position).getClassHour()<0){
			holder.learningHour.setText("0学时");
		}
		else {
			holder.learningHour.setText(mList.get(position).getClassHour()
					+ "课时");
		}
		// The affiliation icon and label appear only for account type 1. The label picks one of
		// two texts by whether isInner is 1.
		if (mList.get(position).getAccountType() == 1) {
			holder.learningAffiliationImageView.setVisibility(View.VISIBLE);
			holder.learningAffiliation.setVisibility(View.VISIBLE);
			if (mList.get(position).getIsInner() == 1) {
				holder.learningAffiliation.setText("内部");
			}else{
				holder.learningAffiliation.setText("外部");
			}
		}else{
			holder.learningAffiliationImageView.setVisibility(View.GONE);
			holder.learningAffiliation.setVisibility(View.GONE);
		}
		// The progress value is cast to int before being passed to the bar.
		holder.learningProgressBar.setProgress((int) mList.get(position)
				.getProgressValue());
		// Loads asynchronously into the cover ImageView; the ImageLoader singleton must be
		// initialised with a configuration before this runs.
		ImageLoader.getInstance().displayImage(
				mList.get(position).getCoverPath(),
				holder.backgroudRelativeLayout, mOptions);

		// The badge shows only when a certificate object exists and its isRelateCertificate is 1.
		if (getItem(position).getCertificate() == null) {
			holder.ivCertify.setVisibility(View.GONE);
		} else {
			if (getItem(position).getCertificate().getIsRelateCertificate() == 1) {
				holder.ivCertify.setVisibility(View.VISIBLE);
			} else {
				holder.ivCertify.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	class ViewHolder {
		ImageView backgroudRelativeLayout;
		TextView learningTitle;
		ProgressBar learningProgressBar;
		TextView learningCredit;
		TextView learningHour;
		TextView learningAffiliation;
		ImageView learningAffiliationImageView;
		ImageView ivCertify;
	}
}
