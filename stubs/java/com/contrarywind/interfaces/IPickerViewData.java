// Stand-in for Android-PickerView's wheel item interface (not served): an item that gives its own picker text
// (other items show toString()).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
