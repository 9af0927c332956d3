/*
 * Small replacement for a fork of the pull-to-refresh library (in.srain.cube.views.ptr) that adds
 * init() and the auto-refresh state; no registry serves that fork. A header sits above the content;
 * pulling the content down shows it, and letting go far enough starts a refresh.
 */
package in.srain.cube.views.ptr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

public class PtrFrameLayout extends ViewGroup {
	public static final byte PTR_STATUS_INIT = 1;
	public static final byte PTR_STATUS_PREPARE = 2;
	public static final byte PTR_STATUS_LOADING = 3;
	public static final byte PTR_STATUS_COMPLETE = 4;

	private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
	private final PtrIndicator indicator = new PtrIndicator();
	private final int touchSlop;
	private PtrHandler ptrHandler;
	private View headerView;
	private View content;
	private byte status = PTR_STATUS_INIT;
	/** 0 nothing asked, 1 asked before the first layout, 2 laid out. */
	private byte autoRefreshState;
	private float resistance = 1.7f;
	private int durationToClose = 200;
	private int durationToCloseHeader = 1000;
	private boolean keepHeaderWhenRefresh = true;
	private boolean pullToRefresh;
	private boolean disableWhenHorizontalMove;
	private int loadingMinTime = 500;
	private long loadingStartTime;
	private boolean underTouch;
	private boolean movingSideways;
	private float downX;
	private float downY;
	private float lastY;
	private float pulled;
	private ValueAnimator scroll;

	public PtrFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setPtrHandler(PtrHandler ptrHandler) {
		this.ptrHandler = ptrHandler;
	}

	public void addPtrUIHandler(PtrUIHandler handler) {
		if (handler != null && !uiHandlers.contains(handler)) {
			uiHandlers.add(handler);
		}
	}

	public void setHeaderView(View header) {
		if (headerView != null && headerView != header) {
			removeView(headerView);
		}
		headerView = header;
		if (header.getParent() != this) {
			addView(header);
		}
	}

	/** Takes the header and the content from the children as they are now. */
	public void init() {
		// Until this runs, content stays null, so dispatchTouchEvent passes every touch straight
		// on and nothing can be pulled. The library itself picks the header and content when the
		// layout is inflated, in onFinishInflate.
		content = null;
		for (int i = 0; i < getChildCount() && content == null; i++) {
			if (getChildAt(i) != headerView) {
				content = getChildAt(i);
			}
		}
	}

	public View getHeaderView() {
		return headerView;
	}

	public View getContentView() {
		return content;
	}

	public float getResistance() {
		return resistance;
	}

	public void setResistance(float resistance) {
		this.resistance = resistance;
	}

	public float getRatioOfHeaderHeightToRefresh() {
		return indicator.getRatioOfHeaderHeightToRefresh();
	}

	public void setRatioOfHeaderHeightToRefresh(float ratio) {
		indicator.setRatioOfHeaderHeightToRefresh(ratio);
	}

	public int getDurationToClose() {
		return durationToClose;
	}

	public void setDurationToClose(int duration) {
		durationToClose = duration;
	}

	public int getDurationToCloseHeader() {
		return durationToCloseHeader;
	}

	public void setDurationToCloseHeader(int duration) {
		durationToCloseHeader = duration;
	}

	public boolean isKeepHeaderWhenRefresh() {
		return keepHeaderWhenRefresh;
	}

	public void setKeepHeaderWhenRefresh(boolean keep) {
		keepHeaderWhenRefresh = keep;
	}

	public boolean isPullToRefresh() {
		return pullToRefresh;
	}

	public void setPullToRefresh(boolean pullToRefresh) {
		this.pullToRefresh = pullToRefresh;
	}

	public void disableWhenHorizontalMove(boolean disable) {
		disableWhenHorizontalMove = disable;
	}

	public int getLoadingMinTime() {
		return loadingMinTime;
	}

	public void setLoadingMinTime(int time) {
		loadingMinTime = time;
	}

	public byte getAutoRefresh() {
		return autoRefreshState;
	}

	public void setAutoRefresh(byte state) {
		autoRefreshState = state;
	}

	public boolean isRefreshing() {
		return status == PTR_STATUS_LOADING;
	}

	public void autoRefresh() {
		autoRefresh(true);
	}

	/** Shows the header and refreshes: at once, or when the header is shown. */
	public void autoRefresh(boolean atOnceToBegin) {
		if (status != PTR_STATUS_INIT) {
			return;
		}
		prepare();
		if (atOnceToBegin) {
			startRefresh();
		}
		scrollTo(indicator.getHeaderHeight(), durationToClose, new Runnable() {
			@Override
			public void run() {
				if (status == PTR_STATUS_PREPARE) {
					startRefresh();
				}
				settle();
			}
		});
	}

	/** Completes the refresh, not sooner than loadingMinTime after it began. */
	public void refreshComplete() {
		long wait = loadingMinTime - (SystemClock.uptimeMillis() - loadingStartTime);
		Runnable complete = new Runnable() {
			@Override
			public void run() {
				if (status == PTR_STATUS_LOADING) {
					status = PTR_STATUS_COMPLETE;
					for (PtrUIHandler handler : new ArrayList<>(uiHandlers)) {
						handler.onUIRefreshComplete(PtrFrameLayout.this);
					}
					if (indicator.getCurrentPosY() == 0) {
						reset();
					} else {
						settle();
					}
				}
			}
		};
		if (wait > 0) {
			postDelayed(complete, wait);
		} else {
			complete.run();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// measureChildren ignores child margins. The library measures the header with its margins
		// and adds its top and bottom margins to the header height.
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		indicator.setHeaderHeight(headerView == null ? 0 : headerView.getMeasuredHeight());
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int pos = indicator.getCurrentPosY();
		// Children are placed at x 0 and at the pulled offset, with no padding or margins. The
		// library offsets the header and content by the frame's padding and their margins.
		if (headerView != null) {
			headerView.layout(0, pos - headerView.getMeasuredHeight(), headerView.getMeasuredWidth(), pos);
		}
		if (content != null) {
			content.layout(0, pos, content.getMeasuredWidth(), pos + content.getMeasuredHeight());
		}
		if (autoRefreshState != 2) {
			boolean asked = autoRefreshState == 1;
			autoRefreshState = 2;
			if (asked) {
				autoRefresh();
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		if (content == null || headerView == null) {
			return super.dispatchTouchEvent(e);
		}
		int pos = indicator.getCurrentPosY();
		switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				underTouch = true;
				movingSideways = false;
				downX = e.getX();
				downY = lastY = e.getY();
				pulled = pos;
				stopScroll();
				super.dispatchTouchEvent(e);
				return true;
			case MotionEvent.ACTION_MOVE:
				float dx = Math.abs(e.getX() - downX);
				float dy = e.getY() - lastY;
				lastY = e.getY();
				movingSideways |= disableWhenHorizontalMove && pos == 0 && dx > touchSlop && dx > Math.abs(e.getY() - downY);
				boolean canPull = pos > 0 || dy > 0 && (ptrHandler == null || ptrHandler.checkCanDoRefresh(this, content, headerView));
				if (movingSideways || !canPull) {
					return super.dispatchTouchEvent(e);
				}
				pulled = Math.max(0, pulled + dy / resistance);
				movePos((int) pulled);
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				underTouch = false;
				if (pos > 0) {
					if (status == PTR_STATUS_PREPARE && indicator.isOverOffsetToRefresh()) {
						startRefresh();
					}
					settle();
					return true;
				}
		}
		return super.dispatchTouchEvent(e);
	}

	private void movePos(int to) {
		int from = indicator.getCurrentPosY();
		if (to == from) {
			return;
		}
		if (from == 0 && status == PTR_STATUS_INIT) {
			prepare();
		}
		indicator.setCurrentPos(to);
		headerView.offsetTopAndBottom(to - from);
		if (content != null) {
			content.offsetTopAndBottom(to - from);
		}
		invalidate();
		for (PtrUIHandler handler : new ArrayList<>(uiHandlers)) {
			handler.onUIPositionChange(this, underTouch, status, indicator);
		}
		if (underTouch && pullToRefresh && status == PTR_STATUS_PREPARE && indicator.isOverOffsetToRefresh()) {
			startRefresh();
		}
		if (to == 0 && (status == PTR_STATUS_PREPARE || status == PTR_STATUS_COMPLETE)) {
			reset();
		}
	}

	/** Moves to where the status puts the header: kept while refreshing, else closed. */
	private void settle() {
		boolean keep = status == PTR_STATUS_LOADING && keepHeaderWhenRefresh;
		scrollTo(keep ? indicator.getHeaderHeight() : 0, status == PTR_STATUS_COMPLETE ? durationToCloseHeader : durationToClose, null);
	}

	private void stopScroll() {
		if (scroll != null) {
			scroll.removeAllListeners();
			scroll.cancel();
		}
	}

	private void scrollTo(int to, int duration, final Runnable then) {
		stopScroll();
		scroll = ValueAnimator.ofInt(indicator.getCurrentPosY(), to).setDuration(duration);
		scroll.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				movePos((Integer) animation.getAnimatedValue());
			}
		});
		if (then != null) {
			scroll.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					then.run();
				}
			});
		}
		scroll.start();
	}

	private void prepare() {
		status = PTR_STATUS_PREPARE;
		for (PtrUIHandler handler : new ArrayList<>(uiHandlers)) {
			handler.onUIRefreshPrepare(this);
		}
	}

	private void startRefresh() {
		status = PTR_STATUS_LOADING;
		loadingStartTime = SystemClock.uptimeMillis();
		for (PtrUIHandler handler : new ArrayList<>(uiHandlers)) {
			handler.onUIRefreshBegin(this);
		}
		if (ptrHandler != null) {
			ptrHandler.onRefreshBegin(this);
		}
	}

	private void reset() {
		status = PTR_STATUS_INIT;
		for (PtrUIHandler handler : new ArrayList<>(uiHandlers)) {
			handler.onUIReset(this);
		}
	}
}
