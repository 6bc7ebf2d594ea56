/*
 * Declares a getter and a setter for each quiz field: its ids, timestamps, related chapter and
 * lesson, the question, four options A to D, the right answer, a hint, order and version.
 */
package io.realm;

public interface QuizRealmProxyInterface {
    public long realmGet$appId();
    public String realmGet$id();
    public String realmGet$createdAt();
    public String realmGet$updatedAt();
    public long realmGet$v();
    public String realmGet$quizRelatedChapter();
    public String realmGet$quizRelatedLesson();
    public String realmGet$quizQuestion();
    public String realmGet$quizA();
    public String realmGet$quizB();
    public String realmGet$quizC();
    public String realmGet$quizD();
    /**
     * The right answer is a free string, and nothing in these declarations ties its value to one
     * of the four options, so any check against them is left to callers.
     */
    public String realmGet$quizRightAnswer();
    public String realmGet$quizHint();
    public int realmGet$order();
    public long realmGet$version();
    public void realmSet$appId(long value);
    public void realmSet$id(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$updatedAt(String value);
    public void realmSet$v(long value);
    public void realmSet$quizRelatedChapter(String value);
    public void realmSet$quizRelatedLesson(String value);
    public void realmSet$quizQuestion(String value);
    public void realmSet$quizA(String value);
    public void realmSet$quizB(String value);
    public void realmSet$quizC(String value);
    public void realmSet$quizD(String value);
    public void realmSet$quizRightAnswer(String value);
    public void realmSet$quizHint(String value);
    public void realmSet$order(int value);
    public void realmSet$version(long value);
}
