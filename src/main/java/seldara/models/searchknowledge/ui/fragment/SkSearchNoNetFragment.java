/*
 * Shows a no-network screen whose reload button forwards taps to an optional
 * OnReloadClickedLinstener set by the host. The fragment holds no reload logic of its own.
 */
package seldara.models.searchknowledge.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.taltaren.R;

/**
 * <Pre>
 * 搜索无网络页面
 * </Pre>
 */
public class SkSearchNoNetFragment extends Fragment {

	private Button btnUnknowReload;

	private OnReloadClickedLinstener mLinstener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_sk_search_no_net, container, false);
		btnUnknowReload = (Button) contentView.findViewById(R.id.btn_unknow_reload);
		// The listener is read at tap time, so setLinstener may be called before or after the view
		// is created. With no listener, a tap does nothing.
		if (null != btnUnknowReload) {
			btnUnknowReload.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mLinstener != null) {
						mLinstener.onReloadClicked();
					}
				}
			});
		}
		return contentView;
	}

	public void setLinstener(OnReloadClickedLinstener linstener) {
		this.mLinstener = linstener;
	}

	/**
	 * 重新加载按钮的点击回调，由外部实现相关逻辑
	 *
	 */
	public interface OnReloadClickedLinstener {
		void onReloadClicked();
	}

}
