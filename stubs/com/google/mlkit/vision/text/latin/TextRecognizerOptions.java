// Stand-in for com.google.mlkit.vision.text.latin.TextRecognizerOptions (ML Kit is not served): options of
// the Latin-script text recogniser.
package com.google.mlkit.vision.text.latin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class TextRecognizerOptions implements TextRecognizerOptionsInterface {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new Builder().build();

    private TextRecognizerOptions() {
    }

    @Override
    public int getLanguageOption() {
        return LATIN;
    }

    public static class Builder {
        public TextRecognizerOptions build() {
            return new TextRecognizerOptions();
        }
    }
}
