// Stand-in for com.google.mlkit.vision.text.TextRecognizerOptionsInterface (ML Kit is not
// served): which scripts a recogniser reads besides Latin.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
    int LATIN = 1;
    int LATIN_AND_CHINESE = 2;
    int LATIN_AND_DEVANAGARI = 3;
    int LATIN_AND_JAPANESE = 4;
    int LATIN_AND_KOREAN = 5;

    int getLanguageOption();
}
