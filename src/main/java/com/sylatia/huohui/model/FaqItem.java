/*
 * Holds one question and its answer. Both are set once through the constructor and only read back
 * through the two getters.
 */
package com.sylatia.huohui.model;

public class FaqItem {
    private String question;
    private String answer;

    public FaqItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
