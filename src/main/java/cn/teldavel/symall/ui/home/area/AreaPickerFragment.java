/*
 * Dialog with two NumberPickers for picking an area from a two-level list. The left picker shows
 * the top-level names, and the right picker shows the children of the selected left item, rebuilt
 * whenever the left value changes. Commit reports the chosen child's id and full name, or the left
 * item's when it has no children, to the host activity, which must implement onAreaPickerListener.
 * Cancel only dismisses. The list travels in the arguments bundle as a Serializable, so it is
 * restored with the fragment.
 */
package cn.teldavel.symall.ui.home.area;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import cn.teldavel.symall.R;
import cn.teldavel.symall.response.home.AreaResponse;

import java.io.Serializable;
import java.util.List;

public class AreaPickerFragment extends DialogFragment implements
	View.OnClickListener {
	
	private List<AreaResponse> areaList;
	private NumberPicker np_left, np_right;
	
	public static AreaPickerFragment newInstance(List<AreaResponse> areaList) {
		Bundle data = new Bundle();
		// The list's implementation must be Serializable, or this cast throws ClassCastException.
		data.putSerializable("AreaResponse", (Serializable) areaList);
		AreaPickerFragment frg_picker = new AreaPickerFragment();
		frg_picker.setArguments(data);
		return frg_picker;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A host activity that does not implement onAreaPickerListener fails here with
		// ClassCastException.
		listener = (onAreaPickerListener) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.double_picker, container, false);

		view.findViewById(R.id.bt_cancel).setOnClickListener(this);
		view.findViewById(R.id.bt_commit).setOnClickListener(this);

		np_left = (NumberPicker) view.findViewById(R.id.np_left);
		np_right = (NumberPicker) view.findViewById(R.id.np_right);
		
		bindData();
		return view;
	}
	
	private void bindData(){
		// Needs a non-empty list, because the right picker is filled from element 0. With 3 areas
		// the left range is 0 to 2.
		areaList = (List<AreaResponse>) getArguments().getSerializable("AreaResponse");
		
		String[] lftStrs = getAreaArray(areaList);
		np_left.setDisplayedValues(lftStrs);
		np_left.setMinValue(0);
		np_left.setMaxValue(lftStrs.length - 1);
		np_left.setWrapSelectorWheel(false);
		// Blocking descendant focus keeps the picker's inner text field from taking focus or
		// opening the keyboard.
		np_left.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		np_left.setOnValueChangedListener(listener_picker);
		
		List<AreaResponse> areaRight = areaList.get(0).getChildren();
		String[] rtStrs = getAreaArray(areaRight);
		if (rtStrs.length == 0) {
			// 无下级区域时保留一个空白项，避免最大值为负
			rtStrs = new String[]{""};
		}
		np_right.setDisplayedValues(rtStrs);
		np_right.setMinValue(0);
		np_right.setMaxValue(rtStrs.length - 1);
		np_right.setWrapSelectorWheel(false);
		np_right.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
	}
	
	/**
	 * A null or empty list gives a zero-length array; callers replace that with one blank entry.
	 */
	private String[] getAreaArray(List<AreaResponse> list){
		String[] areaArray;
		if(list != null && !list.isEmpty()){
			int size = list.size();
			areaArray = new String[size];
			
			for (int i = 0; i < size; i++) {
				AreaResponse area = list.get(i);
				areaArray[i] = area.getName();
			}
		} else{
			areaArray = new String[0];
		}
		return areaArray;
	}
	
	private onAreaPickerListener listener;
	
	public interface onAreaPickerListener{
		void onPicker(long areaId, String areaFullName);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_cancel:
			break;

		case R.id.bt_commit:
			// Picker values index straight into the lists, since each range starts at 0 and the
			// names are in list order.
			AreaResponse pickerLeft = areaList.get(np_left.getValue());
			List<AreaResponse> lftChild = pickerLeft.getChildren();
			
			if(lftChild != null && !lftChild.isEmpty()){
				AreaResponse pickerRight = lftChild.get(np_right.getValue());
				listener.onPicker(pickerRight.getId(), pickerRight.getFullName());
			} else{
				// When the left area has no children, the blank right entry is ignored and the
				// left area itself is reported.
				listener.onPicker(pickerLeft.getId(), pickerLeft.getFullName());
			}
			break;

		default:
			// Clicks from other views return without dismissing the dialog.
			return;
		}
		dismiss();
	}
	
	private NumberPicker.OnValueChangeListener listener_picker = new NumberPicker.OnValueChangeListener() {
		
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			List<AreaResponse> areaRight = areaList.get(newVal).getChildren();
			String[] rtStrs = getAreaArray(areaRight);
			if (rtStrs.length == 0) {
				// 无下级区域时保留一个空白项，避免最大值为负
				rtStrs = new String[]{""};
			}
			
			// NumberPicker rejects displayed values shorter than its current range, so the maximum
			// drops to 0 first. For example, moving from 5 children to 2 with the maximum still at
			// 4 would throw.
			np_right.setMaxValue(0);
			np_right.setDisplayedValues(rtStrs);
			np_right.setMaxValue(rtStrs.length - 1);
			np_right.setWrapSelectorWheel(false);
		}
	};
	
}
