// Replacement of ImagePicker (com.lzy.imagepicker), which no registry here serves: the crop shapes.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
