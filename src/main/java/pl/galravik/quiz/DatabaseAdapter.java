/*
 * Serves state data from a prebuilt SQLite database shipped as an asset, and builds
 * multiple-choice quiz questions from it. The constructor copies the asset to the app's database
 * path when no file there can be opened. getQuestion picks a correct state not used before and two
 * other distinct states, then places the correct answer in a random one of three slots. Each
 * getStateInfo call opens the database, reads one row by id and closes it again. Ids used as
 * correct answers are recorded in a static list that every instance shares until
 * clearAlreadyChoosenList is called.
 */
package pl.galravik.quiz;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DatabaseAdapter {


    private static final String CAPITALS_TABLE_NAME = "capitals";

    /** ---DB_COLUMNS (table columns) --- **/
    public static final String ID = "id";
    public static final String STATE = "state";
    public static final String CAPITAL = "capital";
    public static final String ABBR = "abbreviation";
    public static final String STATEHOOD = "statehood";
    public static final String AREA = "area";
    public static final String POPULATION = "population";

    /** ---DB_PROPERTIES ---**/
    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "capitals.db";

    /**
     * Row ids are assumed to run from 1 to this count.
     */
    private static final int STATE_NUMBER = 50;
    private Context context;

    private DatabaseHelper myDatabaseHelper;
    private SQLiteDatabase db;

    /**
     * The list is static, so the history survives across adapter instances and activities, and it
     * grows by one entry per question.
     */
    public static final List<Integer> alreadyChoosen = new ArrayList<Integer>();

    public DatabaseAdapter(Context context) {
        this.context = context;
        myDatabaseHelper = new DatabaseHelper(context, DB_NAME, null, DB_VERSION);	    // instantce of DB Helper
        // The check runs on every construction, and the copy happens only when the file at the
        // database path cannot be opened.
        if (!checkDatabase()) {
            createDatabase();
        }
    }

    public DatabaseAdapter open() {
        db = myDatabaseHelper.getWritableDatabase();
        return this;
    }

    /**
     * This returns false only when an IOException reaches it; a copy failure surfaces as an Error
     * thrown by the helper instead.
     */
    public boolean createDatabase() {
        boolean exist = false;
        try {
            exist = myDatabaseHelper.createDatabase();
        } catch (IOException e) {
        }
        return exist;
    }

    public boolean checkDatabase (){
        return myDatabaseHelper.checkDatabase();
    }

    public void close() {
        myDatabaseHelper.close();
    }

    public Question getQuestion(String quizType){
        // Information of correct state for this question
        int correctId = getRandomNumberWithoutExcludedList(STATE_NUMBER);
        int falseId1 = getRandomNumberAndExclude(STATE_NUMBER, correctId, 0);
        int falseId2 = getRandomNumberAndExclude(STATE_NUMBER, correctId, falseId1);

        State correctState = getStateInfo(correctId);
        State falseState1 = getStateInfo(falseId1);
        State falseState2 = getStateInfo(falseId2);

        List<Integer> arr = new ArrayList<Integer>();
        arr.add(0);
        arr.add(1);
        arr.add(2);

        int correctIndex = getRandomNumberWithZero(3);

        // remove(int) drops an entry by position, so the two entries left are the slots for the
        // wrong answers. For example, correctIndex 1 leaves [0, 2], putting the first wrong answer
        // in slot 0 and the second in slot 2.
        arr.remove(correctIndex);

        Question question = new Question();
        String[] answers = new String[3];

        // Any other quizType leaves the question text and the correct answer unset and all three
        // answers null, though the correct id has already been recorded.
        if (quizType.equals("capitals")){
            question.setQuestion(correctState.getStateName());
            question.setCorrectAnswer(correctState.getCapital());
            answers[correctIndex] = correctState.getCapital();
            answers[arr.get(0)] = falseState1.getCapital();
            answers[arr.get(1)] = falseState2.getCapital();
        }else if (quizType.equals("states")){
            question.setQuestion(correctState.getCapital());
            question.setCorrectAnswer(correctState.getStateName());
            answers[correctIndex] = correctState.getStateName();
            answers[arr.get(0)] = falseState1.getStateName();
            answers[arr.get(1)] = falseState2.getStateName();
        }else if (quizType.equals("flags")){
            // For flags, the question carries the state's abbreviation instead of a name.
            question.setQuestion(correctState.getAbbreviation());
            question.setCorrectAnswer(correctState.getStateName());
            answers[correctIndex] = correctState.getStateName();
            answers[arr.get(0)] = falseState1.getStateName();
            answers[arr.get(1)] = falseState2.getStateName();
        }


        question.setAnswers(answers);

        return question;
    }

    /**
     * The number is redrawn until it differs from exclusion and, when second is nonzero, from
     * second as well. A second of 0 means there is no second exclusion, since ids start at 1.
     */
    private int getRandomNumberAndExclude(int max, int exclusion, int second){
        int result = getRandomNumber(max);
        if (result == exclusion || (second != 0 && result == second)){
            result =  getRandomNumberAndExclude(max, exclusion, second);
        }
        return result;
    }

    /**
     * Each redraw is a recursive call, repeated until the number is not in alreadyChoosen, and the
     * accepted number is then recorded.
     */
    private int getRandomNumberWithoutExcludedList(int max){
        int result = getRandomNumber(max);
        if(alreadyChoosen.contains(result)){
            result =  getRandomNumberWithoutExcludedList(max);
        }

        // This logs the size of the list before the new id is added.
        Log.w("aaa: ", Integer.toString(alreadyChoosen.size()));
        alreadyChoosen.add(result);

        return result;
    }

    public void clearAlreadyChoosenList(){
        alreadyChoosen.clear();
    }

    // State ids run from 1 to max
    private int getRandomNumber(int max){
        // nextInt(max) gives 0..max-1, and adding 1 shifts that to 1..max; for example, max 50
        // gives 1..50.
        return new Random().nextInt(max) + 1;
    }

    private int getRandomNumberWithZero(int max){
        // This gives 0..max-1, which is used directly as a slot in the answers array.
        return new Random().nextInt(max);
    }

    /**
     * When no row has this id, the result is a State with default field values.
     */
    public State getStateInfo(int stateId){
        open();
        String[] columns = new String[]{ID, STATE, CAPITAL, ABBR, STATEHOOD, AREA, POPULATION};
        // stateId is an int, so concatenating it into the where clause yields a plain numeric
        // comparison.
        String where = ID + "=" + stateId;
        Cursor c = db.query(CAPITALS_TABLE_NAME, columns, where, null, null, null, null);
        State stateObject = new State();

        if(c.moveToFirst()) {
            // The column indexes follow the order of the columns array above.
            stateObject.setId(c.getInt(0));
            stateObject.setStateName(c.getString(1));
            stateObject.setCapital(c.getString(2));
            stateObject.setAbbreviation(c.getString(3));
            stateObject.setStatehood(c.getInt(4));
            stateObject.setArea(c.getDouble(5));
            stateObject.setPopulation(c.getDouble(6));

        }
        c.close();
        // Closing the helper closes the database that open returned, but the db field still refers
        // to it, so open must run again before the next query.
        close();
        return stateObject;
    }


    /**
     * Opens the copied file through SQLiteOpenHelper. onCreate and onUpgrade do nothing, because
     * the schema and the data come from the asset.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        private final Context myContext;

        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
            this.myContext = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        public void copyDatabase() throws IOException{
            Log.w("loadasset", "loadasset");
            InputStream myInput = myContext.getAssets().open(DB_NAME);
            OutputStream myOutput = null;
            try {
                String outFileName = myContext.getDatabasePath(DB_NAME).getPath();
                myOutput = new FileOutputStream(outFileName);
                // The asset is copied in 1 KB chunks, and the loop ends at the first read that
                // returns a non-positive count, which includes -1 at end of stream.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer))>0){
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
            } finally {
                if (myOutput != null) {
                    myOutput.close();
                }
                myInput.close();
            }
        }

        public boolean createDatabase() throws IOException{
            Log.w("kreate", "kreate");
            // Opening and closing the database once makes the helper create the file and its
            // directory, so the copy has a place to write and the asset then overwrites that file.
            this.getReadableDatabase();
            this.close();
            try {
                copyDatabase();
                return true;
            } catch (IOException e) {
                // The checked exception becomes an Error, so handlers for IOException do not catch
                // this failure.
                throw new Error("Error copying database");
            }
        }

        /**
         * Reports true only if the file that SQLiteOpenHelper opens, getDatabasePath(DB_NAME), opens
         * read-only.
         */
        public boolean checkDatabase() {
            SQLiteDatabase checkDB = null;
            boolean check = false;
            try {
                String myPath = myContext.getDatabasePath(DB_NAME).getPath();
                checkDB = SQLiteDatabase.openDatabase(myPath, null,
                        SQLiteDatabase.OPEN_READONLY);
            } catch (SQLiteException e) {
                // database does't exist yet.
            }
            // A successful open counts as the database being present, and that handle is closed
            // straight away.
            if (checkDB != null) {
                checkDB.close();
                check = true;
            }
            else {
                check = false;
            }
            return check;
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

    }
}
