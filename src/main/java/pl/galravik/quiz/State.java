/*
 * Holds one state's row as mutable fields that the setters fill one at a time, with no checks on
 * any value.
 */
package pl.galravik.quiz;

/**
 * One row of the capitals table. Area is in square miles, population in millions.
 */
public class State {

    private int id;
    private String stateName;
    private String capital;
    private String abbreviation;
    /**
     * The year of statehood, e.g. 1819 for Alabama, which the learn screen shows as is.
     */
    private int statehood;
    /**
     * A double, so text built from it keeps a decimal part: Alabama's area appears as "52420.0 sq
     * mi".
     */
    private double area;
    private double population;

    public void setId(int id) {
        this.id = id;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    /**
     * QuizActivityTest lowercases this to find the flag drawable by name, so Alabama's flag is
     * R.drawable.al.
     */
    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public int getStatehood() {
        return statehood;
    }

    public void setStatehood(int statehood) {
        this.statehood = statehood;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public double getPopulation() {
        return population;
    }

    public void setPopulation(double population) {
        this.population = population;
    }
}
