/*
 * Maps a numeric field-type code to a type name through one static switch, where paired codes fall
 * through to a shared name; for example, 1 and 2 both give "RadioButton", and 15 and 18 both give
 * "File".
 */
package com.ellelix.collaboration.bean;

public class FieldTypeNames {
    public static final String typeName(short fieldType) {
        switch (fieldType) {
            case 1:
            case 2:
                return "RadioButton";
            case 3:
                return "Date";
            case 4:
                return "Table";
            case 7:
                return "Text";
            case 9:
                return "TextMult";
            case 12:
                return "CheckBox";
            case 14:
                return "CheckBoxList";
            case 15:
            case 18:
                return "File";
            case 16:
            case 21:
                return "Image";
            case 90:
                return "Map";
            case 101:
                return "ImageMult";
            case 102:
                return "ImageMultTxt";
            case 104:
                return "DateTime";
        }
        // Any code not matched above, such as 0, 5 or 8, leaves the switch and gets null, so
        // callers must handle a null name.
        return null;
    }
}
