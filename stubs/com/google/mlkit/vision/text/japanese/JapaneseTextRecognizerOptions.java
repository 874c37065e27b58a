// Stand-in for com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions (ML Kit is not served): options of
// the Japanese and Latin text recogniser.
package com.google.mlkit.vision.text.japanese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class JapaneseTextRecognizerOptions implements TextRecognizerOptionsInterface {
    private JapaneseTextRecognizerOptions() {
    }

    @Override
    public int getLanguageOption() {
        return LATIN_AND_JAPANESE;
    }

    public static class Builder {
        public JapaneseTextRecognizerOptions build() {
            return new JapaneseTextRecognizerOptions();
        }
    }
}
