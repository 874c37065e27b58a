// Stand-in for com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions (ML Kit is not served): options of
// the Korean and Latin text recogniser.
package com.google.mlkit.vision.text.korean;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class KoreanTextRecognizerOptions implements TextRecognizerOptionsInterface {
    private KoreanTextRecognizerOptions() {
    }

    @Override
    public int getLanguageOption() {
        return LATIN_AND_KOREAN;
    }

    public static class Builder {
        public KoreanTextRecognizerOptions build() {
            return new KoreanTextRecognizerOptions();
        }
    }
}
