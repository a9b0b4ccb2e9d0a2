/*
 * Holds one question as plain mutable fields: setAnswers keeps the caller's array itself, so later
 * changes to that array show through getAnswers, and nothing checks that the correct answer is
 * among the answers.
 */
package pl.galravik.quiz;

/**
 * One quiz question: what is asked (a state, a capital or a flag's abbreviation), the correct
 * answer and the three answers shown.
 */
public class Question {

    private String question;
    private String correctAnswer;
    private String[] answers;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String[] getAnswers() {
        return answers;
    }

    public void setAnswers(String[] answers) {
        this.answers = answers;
    }
}
