/*
 * Stores one quiz question as a Realm row that Gson fills from JSON: the question text, four
 * option strings, a right-answer string, a hint, and String keys for a lesson and a chapter. Each
 * public getter and setter forwards to its realmGet$/realmSet$ method. On an unmanaged Quiz those
 * methods use the plain fields, and Realm's proxy subclass overrides them once the object is
 * managed so values come from the database. No field is an object, so a Quiz is stored as a single
 * flat row.
 */
package works.cheers.tongucakademi.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.QuizRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Quiz extends RealmObject implements QuizRealmProxyInterface
{
    /**
     * Primary key from "_id". Realm keeps one Quiz per id, so saving a known id updates or
     * collides rather than adding.
     */
    @PrimaryKey
    @Expose
    @SerializedName("_id")
    private String id;

    /**
     * Kept as unparsed strings, as is updatedAt, so any ordering on them is lexical.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;

    @Expose
    @SerializedName("quiz_question")
    private String quizQuestion;

    /**
     * Each option, from "quiz_a" to "quiz_d", is a separate String that is null when its key is
     * missing. Nothing here requires all four to be present.
     */
    @Expose
    @SerializedName("quiz_a")
    private String quizA;

    @Expose
    @SerializedName("quiz_b")
    private String quizB;

    @Expose
    @SerializedName("quiz_c")
    private String quizC;

    @Expose
    @SerializedName("quiz_d")
    private String quizD;

    /**
     * Stored as free text. No code in this class ties it to quizA through quizD or checks its
     * format.
     */
    @Expose
    @SerializedName("quiz_right_answer")
    private String quizRightAnswer;

    /**
     * Null when the JSON has no "quiz_hint".
     */
    @Expose
    @SerializedName("quiz_hint")
    private String quizHint;

    /**
     * Both this and quizRelatedChapter are keys held as text, not Realm links. Nothing checks that
     * they name existing records or that the chapter belongs to the lesson.
     */
    @Expose
    @SerializedName("quiz_related_lesson")
    private String quizRelatedLesson;

    @Expose
    @SerializedName("quiz_related_chapter")
    private String quizRelatedChapter;

    /**
     * Primitive int, so it defaults to 0 when "quiz_order" is absent.
     */
    @Expose
    @SerializedName("quiz_order")
    private int order;

    /**
     * The long fields v, version and appId stay 0 when their keys are missing. Their declaration
     * order has no effect, because Gson and Realm both match fields by name.
     */
    @Expose
    @SerializedName("__v")
    private long v;

    @Expose
    @SerializedName("version")
    private long version;

    @Expose
    @SerializedName("app_id")
    private long appId;

    public String getId() {
        return realmGet$id();
    }

    /**
     * Realm rejects a new primary key on an already stored Quiz, so assign the id before the first
     * save.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public String getQuizQuestion() {
        return realmGet$quizQuestion();
    }

    public void setQuizQuestion(String quizQuestion) {
        realmSet$quizQuestion(quizQuestion);
    }

    public String getQuizA() {
        return realmGet$quizA();
    }

    public void setQuizA(String quizA) {
        realmSet$quizA(quizA);
    }

    public String getQuizB() {
        return realmGet$quizB();
    }

    public void setQuizB(String quizB) {
        realmSet$quizB(quizB);
    }

    public String getQuizC() {
        return realmGet$quizC();
    }

    public void setQuizC(String quizC) {
        realmSet$quizC(quizC);
    }

    public String getQuizD() {
        return realmGet$quizD();
    }

    public void setQuizD(String quizD) {
        realmSet$quizD(quizD);
    }

    public String getQuizRightAnswer() {
        return realmGet$quizRightAnswer();
    }

    /**
     * On a managed Quiz, this setter and all the others must run inside a Realm write transaction.
     */
    public void setQuizRightAnswer(String quizRightAnswer) {
        realmSet$quizRightAnswer(quizRightAnswer);
    }

    public String getQuizHint() {
        return realmGet$quizHint();
    }

    public void setQuizHint(String quizHint) {
        realmSet$quizHint(quizHint);
    }

    public String getQuizRelatedLesson() {
        return realmGet$quizRelatedLesson();
    }

    public void setQuizRelatedLesson(String quizRelatedLesson) {
        realmSet$quizRelatedLesson(quizRelatedLesson);
    }

    public String getQuizRelatedChapter() {
        return realmGet$quizRelatedChapter();
    }

    public void setQuizRelatedChapter(String quizRelatedChapter) {
        realmSet$quizRelatedChapter(quizRelatedChapter);
    }

    public int getOrder() {
        return realmGet$order();
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    public long getV() {
        return realmGet$v();
    }

    public void setV(long v) {
        realmSet$v(v);
    }

    public long getVersion() {
        return realmGet$version();
    }

    public void setVersion(long version) {
        realmSet$version(version);
    }

    public long getAppId() {
        return realmGet$appId();
    }

    public void setAppId(long appId) {
        realmSet$appId(appId);
    }

    /**
     * Single-field accessors required by the proxy interface. The public methods above rely on
     * them as the only path to each value.
     */
    @Override
    public long realmGet$appId() {
        return appId;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public String realmGet$quizA() {
        return quizA;
    }

    @Override
    public String realmGet$quizB() {
        return quizB;
    }

    @Override
    public String realmGet$quizC() {
        return quizC;
    }

    @Override
    public String realmGet$quizD() {
        return quizD;
    }

    @Override
    public String realmGet$quizHint() {
        return quizHint;
    }

    @Override
    public String realmGet$quizQuestion() {
        return quizQuestion;
    }

    @Override
    public String realmGet$quizRelatedChapter() {
        return quizRelatedChapter;
    }

    @Override
    public String realmGet$quizRelatedLesson() {
        return quizRelatedLesson;
    }

    @Override
    public String realmGet$quizRightAnswer() {
        return quizRightAnswer;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public long realmGet$v() {
        return v;
    }

    @Override
    public long realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$appId(long appId) {
        this.appId = appId;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Override
    public void realmSet$quizA(String quizA) {
        this.quizA = quizA;
    }

    @Override
    public void realmSet$quizB(String quizB) {
        this.quizB = quizB;
    }

    @Override
    public void realmSet$quizC(String quizC) {
        this.quizC = quizC;
    }

    @Override
    public void realmSet$quizD(String quizD) {
        this.quizD = quizD;
    }

    @Override
    public void realmSet$quizHint(String quizHint) {
        this.quizHint = quizHint;
    }

    @Override
    public void realmSet$quizQuestion(String quizQuestion) {
        this.quizQuestion = quizQuestion;
    }

    @Override
    public void realmSet$quizRelatedChapter(String quizRelatedChapter) {
        this.quizRelatedChapter = quizRelatedChapter;
    }

    @Override
    public void realmSet$quizRelatedLesson(String quizRelatedLesson) {
        this.quizRelatedLesson = quizRelatedLesson;
    }

    @Override
    public void realmSet$quizRightAnswer(String quizRightAnswer) {
        this.quizRightAnswer = quizRightAnswer;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$v(long v) {
        this.v = v;
    }

    @Override
    public void realmSet$version(long version) {
        this.version = version;
    }
}
