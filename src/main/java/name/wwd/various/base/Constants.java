package name.wwd.various.base;

import name.wwd.various.base.entity.Various;

/**
 * Settings and the state that the library's screens hand on to each other.
 */
public class Constants {
    /**
     * Address of the quiz server. The list and the files it names are read relative to it.
     */
    public static String SERVER_URL = "http://localhost:8000/";

    /**
     * The server's list of quizzes.
     */
    public static final String VARIOUSES = "variouses.xml";

    /**
     * Name of the quiz that this app holds itself, left out of the list of more quizzes.
     */
    public static String localVariousName;

    /**
     * The quiz being taken.
     */
    public static Various various;

    /**
     * Value of the last answer of the quiz just finished.
     */
    public static String RESULT;
}
