/*
 * Shows a pop-up window where the user picks a salary range between 0 and 15000 with a two-thumb
 * seek bar, and reports the range on confirm. Builder collects the activity, listener and
 * defaults, and its show creates the dialog and calls showDialog at once. showDialog inflates the
 * panel, opens the window, wires cancel and confirm, and then adds the seek bar. The seek bar's
 * change listener keeps valueMin and valueMax in whole thousands and refreshes the label.
 */
package com.i.jianzhao.ui.wish;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.view.RangeSeekBar;
import com.i.jianzhao.ui.view.presentWindow.PresentActionbar;
import com.i.jianzhao.ui.view.presentWindow.PresentUpWindow;

public class SalaryPickerDialog {

	Builder builder;

	private RelativeLayout contentLayout;

	RangeSeekBar<Integer> seekBar;

	private TextView salaryInfo;

	/**
	 * Lower bound shown in the label and reported on confirm; after any bar change it is a
	 * multiple of 1000, but defaults are stored exactly as given.
	 */
	int valueMin;

	int valueMax;

	@SuppressLint("InflateParams")
	protected SalaryPickerDialog(Builder builder) {
		this.builder = builder;
	}

	private void addRangeBar() {
		seekBar = new RangeSeekBar<Integer>(0, 15000, builder.context,
				Color.argb(255, 0xf2, 0xf2, 0xf2), Color.argb(255, 0xff, 0x50, 0x50),
				Color.argb(255, 0xf2, 0xf2, 0xf2), R.drawable.slider_normal,
				R.drawable.slider_pressed);

		seekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
			@Override
			public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue,
			                                        Integer maxValue) {
				// handle changed range values
				if (maxValue < 1000) {
					seekBar.setSelectedMaxValue(1000);
					return;
				}

				// Keeps the range at least 1000 wide by moving the upper thumb, capped at the
				// bar's 15000 maximum; e.g. min 2300 and max 2800 give max 3300.
				if (maxValue - minValue < 1000) {
					Integer max = minValue + 1000;
					if (max > 15000) {
						max = 15000;
					}

					seekBar.setSelectedMaxValue(max);

					maxValue = max;
				}

				// Integer division floors both bounds to whole thousands, so 2300 and 3300 become
				// 2000 and 3000, shown as ¥2000 ~ ¥3000. These locals shadow the fields, hence the
				// qualified assignments below.
				int valueMin = minValue / 1000;
				int valueMax = maxValue / 1000;

				SalaryPickerDialog.this.valueMin = valueMin * 1000;
				SalaryPickerDialog.this.valueMax = valueMax * 1000;

				setSalaryContent();
			}
		});


		// A positive sum means defaults were given; they are applied unrounded, otherwise the full
		// 0 to 15000 range is used.
		if (builder.defaultMax + builder.defaultMin > 0) {
			seekBar.setSelectedMinValue(builder.defaultMin);
			seekBar.setSelectedMaxValue(builder.defaultMax);

			valueMin = builder.defaultMin;
			valueMax = builder.defaultMax;
		} else {
			valueMin = 0;
			valueMax = 15000;
		}

		setSalaryContent();

		// add RangeSeekBar to pre-defined layout
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(builder.context, 50f));
		p.addRule(RelativeLayout.BELOW, R.id.salary_info);
		p.setMargins(DensityUtil.dip2px(builder.context, 30f), 0,
				DensityUtil.dip2px(builder.context, 30f), 0);

		contentLayout.addView(seekBar, p);
	}

	final void setSalaryContent() {
		// Both bounds reach 15000 only when the lower thumb is at the top: min 15000 widens to
		// 16000, is capped back to 15000, and the label reads ¥15000+.
		if (valueMax == valueMin && valueMax == 15000) {
			salaryInfo.setText("¥15000+");
		} else {
			salaryInfo.setText("¥" + valueMin + " ~ ¥" + valueMax);
		}
	}

	public void showDialog() {
		contentLayout = (RelativeLayout) LayoutInflater.from(builder.context)
				.inflate(R.layout.wish_salary_choice_panel, null);

		final PresentActionbar actionbar = (PresentActionbar) contentLayout.findViewById(
				R.id.action_bar);
		actionbar.setTitle(builder.context.getString(R.string.action_wish_salary));

		// The window is 244 dp tall and is shown before the seek bar is added.
		final PresentUpWindow window = new PresentUpWindow.Builder(builder.context).contentView(
				contentLayout, DensityUtil.dip2px(builder.context, 244)).show();

		actionbar.setActionListener(new PresentActionbar.ActionListener() {
			@Override
			public void onCancel() {
				window.dismiss();
			}

			@Override
			public void onConfirm() {
				// Confirm reports the current fields and then closes; cancel closes without
				// calling the listener.
				if (builder.listener != null) {
					builder.listener.onRangeSelected(valueMin, valueMax);
				}
				window.dismiss();
			}
		});

		// salaryInfo must be found before addRangeBar, because addRangeBar calls setSalaryContent,
		// which writes to this label.
		salaryInfo = (TextView) contentLayout.findViewById(R.id.salary_info);

		addRangeBar();
	}

	public static class Builder {

		protected Activity context;

		protected RangeSelectListener listener;

		protected int defaultMax;

		protected int defaultMin;

		public Builder(Activity context) {
			this.context = context;
		}

		/**
		 * The argument order is maximum first, then minimum.
		 */
		public Builder defaultValues(int defaultMax, int defaultMin) {
			this.defaultMax = defaultMax;
			this.defaultMin = defaultMin;
			return this;
		}

		public Builder listener(RangeSelectListener listener) {
			this.listener = listener;
			return this;
		}

		public SalaryPickerDialog show() {
			SalaryPickerDialog salaryPickerDialog = new SalaryPickerDialog(this);
			salaryPickerDialog.showDialog();

			return salaryPickerDialog;
		}
	}

	public interface RangeSelectListener {

		void onRangeSelected(int min, int max);

	}
}
