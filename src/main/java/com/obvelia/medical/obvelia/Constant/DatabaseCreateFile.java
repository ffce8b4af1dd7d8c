/*
 * Builds, as plain strings, the SQL that defines the app's local database: most String fields hold
 * either a table name or a CREATE TABLE IF NOT EXISTS statement, and each String array lists
 * column names that a statement reads by index to build its column list. Nothing here executes the
 * SQL; the statements are concatenated once, while an instance is constructed, so changing an
 * array element afterwards leaves any statement already built unchanged. Every statement uses IF
 * NOT EXISTS, so running one against a database that already has that table or index does nothing,
 * and an edited column list only reaches newly created databases. Two arrays,
 * dashBaordCourseValuesKeys and dashBoardCourseTitleKeys, each feed two statements, so one edit to
 * either changes two schemas.
 */
package com.obvelia.medical.obvelia.Constant;

/**
 * All fields except rateReviewEcomTableNameKeys are instance fields, so each new instance repeats
 * every concatenation below. Instance initializers run top to bottom, and Java rejects reading an
 * instance field by its simple name above its declaration. Any key array or table-name field must
 * therefore stay above every statement that uses it, or the class stops compiling.
 */
public class DatabaseCreateFile {


    /**
     * Static, unlike the other key arrays, so it is set when the class initializes, before any
     * instance initializer runs. createRateReviewEcomTable reads its indexes 0 to 2 and does not
     * depend on where this array sits in the file.
     */
    public static final String[] rateReviewEcomTableNameKeys = new String[]{
            "id","message","rating"
    };

    /**
     * Builds an index named id_isActive on treasures(isActive), so it can only succeed once the
     * treasures table from the next statement exists; that statement has to run first. The IF NOT
     * EXISTS check is on the index name, so running this a second time does nothing.
     */
    public String indexTreasureIsActive="CREATE INDEX IF NOT EXISTS id_isActive ON treasures(isActive)";
    /**
     * The name treasures is written into the SQL directly, and the index statement above names it
     * separately, so renaming the table means editing both strings. id is the primary key, so
     * inserting a second row with an existing id fails as a key conflict.
     */
    public String createtreasureTableName="CREATE TABLE IF NOT EXISTS treasures (" +
            "id INTEGER PRIMARY KEY," +
            "post TEXT," +
            "topicID TEXT," +
            "topicName TEXT," +
            "sectionID INTEGER," +
            "sectionName TEXT," +
            "isBookmarked INTEGER," +
            "orderShow INTEGER," +
            "isActive INTEGER," +
            "isFree INTEGER)";
    /**
     * Creates doubtsFactMentor with the name written inline; doubtsFacTableName further down holds
     * the same string, and because neither is built from the other, the two must be kept equal by
     * hand.
     */
    public String createDoubtsFacMan="CREATE TABLE IF NOT EXISTS doubtsFactMentor (" +
            "id INTEGER PRIMARY KEY," +
            "name TEXT," +
            "subjectName TEXT," +
            "image TEXT," +
            "description TEXT," +
            "isFact INTEGER," +
            "orderShow INTEGER)";
    /**
     * Keys paperInfo by id; createPapersInfoTableNameRapidRevision further down repeats this
     * column list for paperInfoRapidRevision but declares no primary key, so that table accepts
     * repeated ids. The space before orderShow does no harm, because SQL ignores whitespace
     * between tokens.
     */
    public String createPapersInfoTableName="CREATE TABLE IF NOT EXISTS paperInfo (" +
            "id INTEGER PRIMARY KEY," +
            "tabID INTEGER," +
            "headID INTEGER," +
            "paperID TEXT," +
            "paperName TEXT," +
            "image TEXT," +
            "paperQuestions TEXT," +
            "paperDate TEXT," +
            "paperDuration TEXT," +
            "isOnline INTEGER," +
            "isComplete INTEGER," +
            "status INTEGER," +
            " orderShow INTEGER," +
            "isActive INTEGER)";
    /**
     * Keyed by the text cdn value, so each cdn has at most one download row. downloadPercentage is
     * TEXT while resolution is INTEGER, so a percentage reads back as a string and needs
     * converting before any arithmetic.
     */
    public String createVideoDownloadTable="CREATE TABLE IF NOT EXISTS videoDownloadTable (" +
            "cdn TEXT PRIMARY KEY," +
            "downloadStatus INTEGER," +
            "downloadPercentage TEXT," +
            "resolution INTEGER," +
            "date TEXT," +
            "newDownload INTEGER," +
            "aws INTEGER," +
            "url TEXT)";
    /**
     * Keyed by topicID, so this table holds at most one row per topic; journeyTable below shares
     * several column names but is keyed by id.
     */
    public String createCurrentJourneyTable="CREATE TABLE IF NOT EXISTS currentJourneyTable (" +
            "topicID INTEGER PRIMARY KEY," +
            "topicName TEXT," +
            "sectionID INTEGER," +
            "topicImage TEXT," +
            "timeToFinish TEXT," +
            "sectionName TEXT," +
            "streak TEXT," +
            "progress TEXT," +
            "name TEXT," +
            "details TEXT," +
            "orderShow INTEGER," +
            "isActive INTEGER)";
    /**
     * id is the primary key, while sectionID is a plain INTEGER column, so many journey rows can
     * point to one section.
     */
    public String createJourneyTable="CREATE TABLE IF NOT EXISTS journeyTable (" +
            "id INTEGER PRIMARY KEY," +
            "name TEXT," +
            "sectionID INTEGER," +
            "sectionName TEXT," +
            "timeToFinish TEXT," +
            "topicImage TEXT," +
            "orderShow INTEGER," +
            "isActive INTEGER)";
    /**
     * Holds many rows keyed by id, one per profile entry, unlike myUserProfileTable below, which
     * has no key column at all.
     */
    public String createMyUserProfileDateTable="CREATE TABLE IF NOT EXISTS myUserProfileDataTable (" +
            "id INTEGER PRIMARY KEY," +
            "mainText TEXT," +
            "subText TEXT," +
            "image TEXT," +
            "function TEXT," +
            "orderShow INTEGER," +
            "isTab INTEGER," +
            "color TEXT," +
            "url TEXT)";
    /**
     * Has no primary key or id column, so repeated inserts add rows rather than replace one. tabs
     * and list are TEXT, so any structure they hold has to be turned into a single string before
     * insert.
     */
    public String createMyUserProfileTable="CREATE TABLE IF NOT EXISTS myUserProfileTable (" +
            "myName TEXT," +
            "myImage TEXT," +
            "prepcash TEXT," +
            "tabs TEXT," +
            "list TEXT)";

    /**
     * Nine names read by index from both createNewEcommerceSubTable (newEcomValue) and
     * createDashBoardValues (dashBoardValues). Adding, removing or reordering an entry changes
     * both schemas. Dropping the array below nine entries makes the index 8 read in both
     * statements throw ArrayIndexOutOfBoundsException during construction.
     */
    public String[] dashBaordCourseValuesKeys=new String[]{
            "ordershow","name","icon","saleText","onClickFunction","url","imageRadius","titleId","bgColor"
    };
    /**
     * Reads dashBaordCourseValuesKeys[0] to [8]: index 0 yields "ordershow INTEGER," and index 7
     * yields "titleId INTEGER,", and the other seven columns are text. Text is written in mixed
     * case here, which SQL treats the same as TEXT. No column is a key, so identical rows can
     * repeat.
     */
    public String createNewEcommerceSubTable="CREATE TABLE IF NOT EXISTS newEcomValue ("+
            dashBaordCourseValuesKeys[0]+" INTEGER,"+
            dashBaordCourseValuesKeys[1]+" TEXT,"+
            dashBaordCourseValuesKeys[2]+" Text,"+
            dashBaordCourseValuesKeys[3]+" TEXT,"+
            dashBaordCourseValuesKeys[4]+" TEXT,"+
            dashBaordCourseValuesKeys[5]+" TEXT,"+
            dashBaordCourseValuesKeys[6]+" TEXT,"+
            dashBaordCourseValuesKeys[7]+" INTEGER,"+
            dashBaordCourseValuesKeys[8]+" TEXT)";


    /**
     * Eight names shared by createNewEcommerceTable (newEcom) and createDashBoardCourseTitle
     * (dashBaordCourseTitle). In both statements index 0 (id) is the integer primary key, and
     * indexes 5 and 6 (courseId, orderShow) are INTEGER.
     */
    public String[] dashBoardCourseTitleKeys=new String[]{
            "id","name","displayType","rowHeight","rowRadius","courseId","orderShow","rowPadding"
    };
    /**
     * Has the same columns, types and key as createDashBoardCourseTitle; only the table name
     * differs, and here the name newEcom is written inline rather than taken from a field.
     */
    public String createNewEcommerceTable = "CREATE TABLE IF NOT EXISTS newEcom (" +
            dashBoardCourseTitleKeys[0] + " INTEGER PRIMARY KEY," +
            dashBoardCourseTitleKeys[1] + " TEXT," +
            dashBoardCourseTitleKeys[2] + " Text," +
            dashBoardCourseTitleKeys[3] + " TEXT," +
            dashBoardCourseTitleKeys[4] + " TEXT," +
            dashBoardCourseTitleKeys[5] + " INTEGER," +
            dashBoardCourseTitleKeys[6] + " INTEGER," +
            dashBoardCourseTitleKeys[7] + " TEXT)";


    // Table name for quiz data
    public String quizTable = "quizTable";

    // to create table for quizzes
    public String createQuizTable = "CREATE TABLE IF NOT EXISTS " + quizTable + " (" +
            "id INTEGER PRIMARY KEY," +         //QuizID
            "name TEXT," +                           //QuizName
            "subject TEXT," +                    //Quiz subject
            "date TEXT," +                           //paperDate
            "html TEXT," +                           //paperHtml
            "orderShow INTEGER," +                //orderShow
            "isActive INTEGER," +                 //isActive
            "image TEXT," +                          //Image
            "isComplete INTEGER," +                  //isComplete
            "month TEXT" +                           //Month of the Quiz

            ")";


    //Table Name for table having arrayList containing pdf names
    public String notesTable = "notesTable";

    //To create table for the list of PDF
    public String createNotesTable="CREATE TABLE IF NOT EXISTS "+notesTable+" ("  +
            "id INTEGER PRIMARY KEY," +
            "fileName TEXT"     +
            ")";

    //Table Name for storing detail for videos.
    public String videoTable = "videoTable";

    //To create table for the videos
    public String createVideoTable="CREATE TABLE IF NOT EXISTS "+videoTable+" ("  +
            "cdn TEXT PRIMARY KEY," +
            "watched TEXT,"      +
            "total TEXT"     +
            ")";


    //Table Name for the list of courses
    public String ListOfCoursesTable = "listOfCourses";

    //To create table for the list of courses
    public String createListOfCoursesTable = "CREATE TABLE IF NOT EXISTS " + ListOfCoursesTable + " ("  +
            "id INTEGER PRIMARY KEY," +
            "name TEXT," +
            "pref INTEGER"  +
            ")";

    //To store my doubts the left count
    public String doubtsMainTable = "doubtsMainTable";

    //To create table for DoubtsMain Table
    public String createDoubtsMainTable = "CREATE TABLE IF NOT EXISTS "+doubtsMainTable+" (" +
            "doubtsLeft INTEGER," +
            "doubtsCount INTEGER"+
            ")";

    //To Store my Doubts
    public String doubtsTable = "doubts";

    //To create table for my doubts
    public String createDoubtsTable = "CREATE TABLE IF NOT EXISTS "+ doubtsTable +" (" +
            "id INTEGER PRIMARY KEY," +
            "doubt TEXT," +
            "doubtDate TEXT," +
            "subjectId INTEGER," +
            "sectionName TEXT," +
            "doubtText TEXT," +
            "orderShow INTEGER," +
            "isActive INTEGER," +
            "quesId INTEGER," +
            "paperId TEXT,"+
            "nextShow INTEGER,"+
            "pagination TEXT"+
            ")";

    //Table Name for the faculty display
    public String facultyDisplayTable = "facultyDisplay";

    //To Create the Table for Faculty's display
    public String createFacultyDisplayTableName="CREATE TABLE IF NOT EXISTS "+facultyDisplayTable+" (" +
            "id INTEGER PRIMARY KEY,"  +
            "name TEXT,"    +
            "image TEXT,"   +
            "subject TEXT,"   +
            "info TEXT,"    +
            "orderShow INTEGER" +
            ")";

    //To Store the recording package names
    public String recordingPlayerTableName = "recordingPackages";

    //To Create table for the recording packages
    public String createRecordingPlayerTableName ="CREATE TABLE IF NOT EXISTS "+recordingPlayerTableName+" (" +
            "id INTEGER," +
            "name TEXT"   +
            ")";

    //Table Name for the notification Table
    public String notificationTableName = "notificationsTable";

    //To Create table for the notifications
    public String createNotificationsTable="CREATE TABLE IF NOT EXISTS "+notificationTableName+" ("  +
            "id INTEGER PRIMARY KEY,"  +
            "time TEXT,"    +
            "title TEXT,"   +
            "discription TEXT,"   +
            "function TEXT,"   +
            "value TEXT,"   +
            "date TEXT,"   +
            "read INTEGER,"   +
            "board TEXT,"   +
            "orderShow INTEGER,"+
            "image TEXT"   +
            ")";

    //Table Name for the user profile speciality key
    public String userProfileSpecialityTableName= "userProfileSpeciality";

    //To Create Table for the user profile speciality
    public String createUserProfileSpecialityTableName="CREATE TABLE IF NOT EXISTS "+userProfileSpecialityTableName+" (" +
            "icon TEXT," +
            "label TEXT," +
            "value TEXT," +
            "orderShow INTEGER" +
            ")";

    //Table Name for the user profile key
    public String userProfileTableName ="userProfile";

    //To Create Table for the user profile
    public String createUserProfileTable="CREATE TABLE IF NOT EXISTS "+userProfileTableName+" (" +
            "id TEXT PRIMARY KEY," +
            "name TEXT," +
            "email TEXT," +
            "image TEXT," +
            "prepCash TEXT," +
            "modulesComplete TEXT," +
            "overallProgress TEXT," +
            "premiumUser INTEGER"   +
            ")";


    //Table Name for bookMarked Questions
    public String bookMarkQuestionsTableName = "bookMarkQuestions";

    //To Create table for bookMarked Questions
    public String createBookMarkQuestionsTable = "CREATE TABLE IF NOT EXISTS "+bookMarkQuestionsTableName+" ("  +
            "sectionID INTEGER," +
            "sectionName TEXT," +
            "paperID TEXT," +
            "paperName TEXT," +
            "quesID INTEGER," +
            "quesText TEXT,"  +
            "html TEXT,"  +
            "isBookMarked INTEGER," +
            "orderShow INTEGER," +
            "isActive INTEGER,"+
            "pagination TEXT, "+
            "PRIMARY KEY (paperID, quesID)"+
            ")";



    //Table Name for the MCQ tabs
    public String mcqTabsTableName = "mcqTabs";

    //To Create table for McqTabs which contains the tabs which contains data
    public String createMcqTableName = "CREATE TABLE IF NOT EXISTS "+mcqTabsTableName+" (" +
            "id INTEGER PRIMARY KEY," +
            "name TEXT," +
            "orderShow INTEGER," +
            "isActive INTEGER," +
            "function TEXT"+
            ")";


    //Table Name for the MCQ tab HTML values
    public String mcqTabValuesHTMLTableName  = "mcqTabValuesHTML";

    //To create table for storing MCQ actual tab values
    public String createMcqTabValuesHtmlTable = "CREATE TABLE IF NOT EXISTS "+mcqTabValuesHTMLTableName+" ("  +
            "subTopicID INTEGER PRIMARY KEY,"  +
            "htmlContent TEXT,"  +
            "previousYearHtml TEXT," +
            "totalMCQQuestions INTEGER," +
            "totalPreviousYearQuestions INTEGER," +
            "attemptedMCQQuestions TEXT," +
            "attemptedPreviousYearQuestions TEXT,"+
            "status INTEGER,"+
            "paperDate TEXT,"+
            "isOnline INTEGER,"+
            "previousYearStatus INTEGER,"+
            "previousYearPaperDate TEXT,"+
            "prevQuesOnline INTEGER,"+
            "bookMarkHTML TEXT,"+
            "totalBookmarkedQuestions INTEGER,"+
            " incorrectHtml TEXT," +           //html about the incorrect questions inside the particular paper
            "totalIncorrectQuestions INTEGER," +
            "messageOnScreen TEXT"+
            ")";




    //To store data other than just tab value
    public String mcqTabValuesTableName = "mcqTabValues";

    //To Create table for MCQ tabValues
    public String createMcqTabValuesTable = "CREATE TABLE IF NOT EXISTS "+mcqTabValuesTableName+" ("  +
            "id INTEGER," +
            "name TEXT," +
            "image TEXT," +
            "subjectID INTEGER,"+
            "topicName TEXT,"+
            "tabID INTEGER,"+
            "status INTEGER,"+
            "statusText TEXT,"+
            "duration TEXT,"+
            "orderSHOW INTEGER,"+
            "isActive INTEGER,"+
            "function TEXT,"+
            "isOnline INTEGER,"+
            "prevQuesOnline INTEGER,"+
            "paperDate TEXT"+
            ")";




    //***********For prepare subject page
    public String prepareBody = "prepareBody";


    /**
     * Nine names read by createPrepareBodyTable. Positions 0 and 3 to 7 become INTEGER columns and
     * positions 1, 2 and 8 become TEXT; for example, index 8 gives "doctorName TEXT)". This array
     * has to stay above that statement.
     */
    public String[] prepareBodyKeys=new String[]{
            "id","name","image","totalModules","modulesComplete","headID","orderShow","isActive","doctorName"
    };
    /**
     * No space comes between the name and the parenthesis, giving "prepareBody(", which SQL
     * accepts. id is not declared a key here, so the same id can appear in several rows.
     */
    public String createPrepareBodyTable="CREATE TABLE IF NOT EXISTS " +prepareBody+ "(" +
            prepareBodyKeys[0]+" INTEGER,"+
            prepareBodyKeys[1]+" TEXT,"+
            prepareBodyKeys[2]+" TEXT,"+
            prepareBodyKeys[3]+" INTEGER,"+
            prepareBodyKeys[4]+" INTEGER,"+
            prepareBodyKeys[5]+" INTEGER,"+
            prepareBodyKeys[6]+" INTEGER,"+
            prepareBodyKeys[7]+" INTEGER,"+
            prepareBodyKeys[8]+" TEXT)";



    //***********For prepare subjects
    public String prepareTable = "prepareHeads";

    /**
     * Six names read by createPrepareTable; the last entry is the string "prepareBodyKeys", used
     * as a column name, not the array field of the same name.
     */
    public String[] prepareTableKeys=new String[]{
            "id","name","cellName","orderShow","isActive","prepareBodyKeys"
    };
    /**
     * Index 0 (id) is the integer primary key of prepareHeads, so there is one row per id. The
     * sixth column, prepareBodyKeys, is TEXT, so whatever it holds is stored as one string.
     */
    public String createPrepareTable="CREATE TABLE IF NOT EXISTS " +prepareTable+ "(" +
            prepareTableKeys[0]+" INTEGER PRIMARY KEY,"+
            prepareTableKeys[1]+" TEXT,"+
            prepareTableKeys[2]+" TEXT,"+
            prepareTableKeys[3]+" TEXT,"+
            prepareTableKeys[4]+" INTEGER,"+
            prepareTableKeys[5]+" TEXT)";









    /**
     * The table name read by createRateReviewEcomTable on the next line.
     */
    public String rateReviewEcomTableName = "rateReviewEcom";
    /**
     * Expands the three static keys to id INTEGER PRIMARY KEY, message TEXT and rating INTEGER, so
     * one review row exists per id.
     */
    public String createRateReviewEcomTable = "CREATE TABLE IF NOT EXISTS "+rateReviewEcomTableName+"(" +
            rateReviewEcomTableNameKeys[0]+" INTEGER PRIMARY KEY,"+
            rateReviewEcomTableNameKeys[1]+" TEXT,"+
            rateReviewEcomTableNameKeys[2]+" INTEGER)";







    /**
     * The table name read by createImprovementSubTopicTable.
     */
    public String improvementSubTopicTable = "improvementSubTopicTable";


    /**
     * Three names read by index: 0 paperId as TEXT, 1 subTopicId as INTEGER, 2 subTopicName as
     * TEXT.
     */
    public String[] improvementSubTopicTableKeys=new String[]{
            "paperId","subTopicId","subTopicName"
    };
    /**
     * No key or unique constraint, so inserting a paper's sub-topics again adds duplicate rows
     * rather than replacing the old ones.
     */
    public String createImprovementSubTopicTable="CREATE TABLE IF NOT EXISTS " +improvementSubTopicTable+ "(" +
            improvementSubTopicTableKeys[0]+" TEXT,"+
            improvementSubTopicTableKeys[1]+" INTEGER,"+
            improvementSubTopicTableKeys[2]+" TEXT)";








    /**
     * The table name read by createImprovementTopicTable; the stored table is improvementTopic,
     * without a Table suffix.
     */
    public String improvementTopicTable = "improvementTopic";


    /**
     * Same idea as improvementSubTopicTableKeys, but paperId comes last here: topicID INTEGER,
     * topicName TEXT, paperId TEXT.
     */
    public String[] improvementTopicTableKeys=new String[]{
            "topicID","topicName","paperId"
    };
    /**
     * No key, so the same topicID can be stored once per paper and again on each repeated insert.
     */
    public String createImprovementTopicTable="CREATE TABLE IF NOT EXISTS " +improvementTopicTable+ "(" +
            improvementTopicTableKeys[0]+" INTEGER,"+
            improvementTopicTableKeys[1]+" TEXT,"+
            improvementTopicTableKeys[2]+" TEXT)";



    /**
     * The table name read by createSolutionTestTable.
     */
    public String solutionTestTable = "solutionsTest";

    /**
     * Eleven names, but createSolutionTestTable makes twelve columns: after html (index 10) it
     * appends quesText TEXT directly in the SQL. Code that loops over this array to read or write
     * columns therefore does not cover quesText.
     */
    public String[] solutionTestTableKeys=new String[]{
            "sectionId","paperId","quesId","answer","markedAns","isBookMarked","isMistake","orderShow","isActive","isGuessed","html"
    };

    /**
     * Indexes 0 and 2 to 9 become INTEGER, and indexes 1 (paperId) and 10 (html) become TEXT; for
     * example, index 4 gives "markedAns INTEGER,". No key is declared, so one question can be
     * stored more than once for a paper.
     */
    public String createSolutionTestTable="CREATE TABLE IF NOT EXISTS " +solutionTestTable+ "(" +
            solutionTestTableKeys[0]+" INTEGER,"+
            solutionTestTableKeys[1]+" TEXT,"+
            solutionTestTableKeys[2]+" INTEGER,"+
            solutionTestTableKeys[3]+" INTEGER,"+
            solutionTestTableKeys[4]+" INTEGER,"+
            solutionTestTableKeys[5]+" INTEGER,"+
            solutionTestTableKeys[6]+" INTEGER,"+
            solutionTestTableKeys[7]+" INTEGER,"+
            solutionTestTableKeys[8]+" INTEGER,"+
            solutionTestTableKeys[9]+" INTEGER,"+
            solutionTestTableKeys[10]+" TEXT,quesText TEXT)";


    /**
     * The table name read by createSolutionSubjectTable.
     */
    public String solutionSubjectTable = "solutionSubjectTable";


    /**
     * paperID is spelled with a capital D here, while most other arrays use paperId. SQL does not
     * distinguish the two as column names; only Java string comparisons of the names would.
     */
    public String[] solutionSubjectTableKeys=new String[]{
            "sectionId","sectionName","paperID"
    };
    /**
     * Expands to sectionId INTEGER, sectionName TEXT and paperID TEXT, with no key, so each paper
     * can hold several section rows.
     */
    public String createSolutionSubjectTable="CREATE TABLE IF NOT EXISTS " +solutionSubjectTable+ "(" +
            solutionSubjectTableKeys[0]+" INTEGER,"+
            solutionSubjectTableKeys[1]+" TEXT,"+
            solutionSubjectTableKeys[2]+" TEXT)";


    public String subjectWiseAnalysisTableName = "subjectWiseAnalysisTableName";


    public String[] subjectWiseAnalysisTableNameKeys=new String[]{
            "paperId","sectionName","totalQuestions","attempted","correct","marksObtained","totalMarks","timeTaken"
    };


    /**
     * The table name read by createsubjectWiseOverallAnalysisTableNew.
     */
    public String subjectWiseAnalysisTableNameNew = "subjectWiseAnalysisTableNameNew";
    /**
     * The trailing numbers give each column's 0-based position, from 0 paperId to 11 timeTaken,
     * which is also the order SELECT * returns them in. Every column except id is TEXT, so marks
     * and percentages come back as strings. No key is declared, so one paperId can hold many rows.
     */
    public String createsubjectWiseOverallAnalysisTableNew = "CREATE TABLE IF NOT EXISTS "+ subjectWiseAnalysisTableNameNew + " ( "  +
            "paperId TEXT,"         +       // 0
            "id INTEGER," +                  // 1
            "name TEXT," +                   // 2
            "image TEXT,"  +                 // 3
            "correct TEXT,"  +               // 4
            "incorrect TEXT,"+               // 5
            "guessed TEXT,"+ //6
            "marks TEXT,"+ // 7
            "totalMarks TEXT,"+ // 8
            "percentage TEXT,"+ // 9
            "label TEXT,"+ // 10
            "timeTaken TEXT"+// 11
            ")";

    /**
     * The table name read by createSubjectQuestionsAnalysis.
     */
    public String subjectQuestionsAnalysis = "subjectQuestionsAnalysis";
    /**
     * Five columns with their positions noted alongside, 0 paperId to 4 color. With no key, a
     * paper can hold one row per question, and reinserting the same quesNo adds a further row.
     */
    public String createSubjectQuestionsAnalysis = "CREATE TABLE IF NOT EXISTS "+ subjectQuestionsAnalysis + " ( "  +
            "paperId TEXT,"         +       // 0
            "quesNo INTEGER," +                  // 1
            "quesId INTEGER," +                   // 2
            "subjectId INTEGER,"  +                 // 3
            "color TEXT"  +               // 4
            ")";


    public String overallAnalysisTableName = "overAllAnalysisTableName";
    /**
     * Name used by createOverallAnalysisTableNew, which is distinct from the
     * overallAnalysisTableName string above it.
     */
    public String overallAnalysisTableNameNew = "overAllAnalysisTableNameNew";


    /**
     * Thirteen names read by createOverallAnalysisTableNew. Index 0 (paperId) is the text primary
     * key, so there is at most one overall-analysis row per paper.
     */
    public String[] overallAnalysisTableNameKeys=new String[]{
            "paperId","marksObtained","totalMarks","myPercentageMarks","myRank","totalTestTakers","myPercentile","topperMarks","accuracy","totalAttempted","guess","status","timeTaken"
    };
    /**
     * Indexes 1 to 12 all expand to TEXT; for example, index 4 gives "myRank TEXT,", so rank,
     * percentile and marks read back as strings.
     */
    public String createOverallAnalysisTableNew="CREATE TABLE IF NOT EXISTS " +overallAnalysisTableNameNew+ "(" +
            overallAnalysisTableNameKeys[0]+" TEXT PRIMARY KEY,"+
            overallAnalysisTableNameKeys[1]+" TEXT,"+
            overallAnalysisTableNameKeys[2]+" TEXT,"+
            overallAnalysisTableNameKeys[3]+" TEXT,"+
            overallAnalysisTableNameKeys[4]+" TEXT,"+
            overallAnalysisTableNameKeys[5]+" TEXT,"+
            overallAnalysisTableNameKeys[6]+" TEXT,"+
            overallAnalysisTableNameKeys[7]+" TEXT,"+
            overallAnalysisTableNameKeys[8]+" TEXT,"+
            overallAnalysisTableNameKeys[9]+" TEXT,"+
            overallAnalysisTableNameKeys[10]+" TEXT,"+
            overallAnalysisTableNameKeys[11]+" TEXT,"+
            overallAnalysisTableNameKeys[12]+" TEXT)";

    /**
     * The table name read by createChartDataTableNew.
     */
    public String chartDataAnalysis = "chartDataAnalysis";

    /**
     * One row per paper, keyed by the text paperId. The column names are written inline rather
     * than taken from an array, so no key array has to be kept in step with this statement.
     */
    public String createChartDataTableNew="CREATE TABLE IF NOT EXISTS " +chartDataAnalysis+ "(" +
            "paperId TEXT PRIMARY KEY,"+
            "score TEXT,"+
            "accuracy TEXT,"+
            "attempted TEXT,"+
            "correct TEXT,"+
            "incorrect TEXT,"+
            "time TEXT)";


    /**
     * The table name read by createMyOrdersEcom.
     */
    public String myOrdersEcom = "myOrdersEcom";
    /**
     * Six names, all of which become TEXT columns, including totalPayment. cartItems is a single
     * column, so an order's items are stored together as one string.
     */
    public String[] myOrdersEcomKeys=new String[]{
            "orderNumber","date","trackingID","totalPayment","deliveryString","cartItems"
    };
    /**
     * Declared final, so it cannot be reassigned after construction. It still reads
     * myOrdersEcomKeys, which is not final, but only once while the instance is built.
     */
    public final String createMyOrdersEcom="CREATE TABLE IF NOT EXISTS " +myOrdersEcom+ "(" +
            myOrdersEcomKeys[0]+" TEXT,"+
            myOrdersEcomKeys[1]+" TEXT,"+
            myOrdersEcomKeys[2]+" TEXT,"+
            myOrdersEcomKeys[3]+" TEXT,"+
            myOrdersEcomKeys[4]+" TEXT,"+
            myOrdersEcomKeys[5]+" TEXT)";

    /**
     * The string value is cartItemEcomTable, without the s of the field name; the database table
     * carries the string's spelling.
     */
    public String cartItemsEcomTable = "cartItemEcomTable";
    /**
     * Ten names; index 0 (id) becomes the integer primary key in createCartItemEcomTable.
     */
    public String[] cartItemEcomTableKeys=new String[]{
            "id","bookId","userId","payAmount","bookQuantity","discount","deliveryStatus","bookTitle","images","orderID"
    };
    /**
     * Indexes 1 to 5 (bookId through discount) become INTEGER, and indexes 6 to 8 (deliveryStatus,
     * bookTitle, images) become TEXT.
     */
    public final String createCartItemEcomTable="CREATE TABLE IF NOT EXISTS " +cartItemsEcomTable+ "(" +
            cartItemEcomTableKeys[0]+" INTEGER PRIMARY KEY,"+
            cartItemEcomTableKeys[1]+" INTEGER,"+
            cartItemEcomTableKeys[2]+" INTEGER,"+
            cartItemEcomTableKeys[3]+" INTEGER,"+
            cartItemEcomTableKeys[4]+" INTEGER,"+
            cartItemEcomTableKeys[5]+" INTEGER,"+
            cartItemEcomTableKeys[6]+" TEXT,"+
            cartItemEcomTableKeys[7]+" TEXT,"+
            cartItemEcomTableKeys[8]+" TEXT,"+
            cartItemEcomTableKeys[9]+")";


    /**
     * The table name read by createorderDetailAddToCartEcommerceTable.
     */
    public String orderDetailAddToCartEcommerceTable = "orderDetailAddToCartEcommerce";

    /**
     * Eight names: the first five (totalOrderPayment through issuedPrepCash) become INTEGER and
     * the last three TEXT, so addToCarts holds its cart data as one text value.
     */
    public String[] orderDetailAddToCartEcommerceTableKeys=new String[]{
            "totalOrderPayment","deliveryCharges","maxAmountDeliveryCharges","usedPrepCash","issuedPrepCash","deliveryMessage","newPrepCashMessage","addToCarts"
    };

    /**
     * No primary key, so inserting a new summary adds a second row; replacing the summary means
     * deleting the old row first.
     */
    public String createorderDetailAddToCartEcommerceTable="CREATE TABLE IF NOT EXISTS " +orderDetailAddToCartEcommerceTable+ "(" +
            orderDetailAddToCartEcommerceTableKeys[0]+" INTEGER,"+
            orderDetailAddToCartEcommerceTableKeys[1]+" INTEGER,"+
            orderDetailAddToCartEcommerceTableKeys[2]+" INTEGER,"+
            orderDetailAddToCartEcommerceTableKeys[3]+" INTEGER,"+
            orderDetailAddToCartEcommerceTableKeys[4]+" INTEGER,"+
            orderDetailAddToCartEcommerceTableKeys[5]+" TEXT,"+
            orderDetailAddToCartEcommerceTableKeys[6]+" TEXT,"+
            orderDetailAddToCartEcommerceTableKeys[7]+" TEXT)";

    /**
     * The table name read by createAddToCartTable; the stored table is addToCart.
     */
    public String addToCartBookTable = "addToCart";

    /**
     * Twenty-one names, indexes 0 to 20, mixing snake_case (book_id, pay_amount) with camelCase.
     * They go into the SQL exactly as spelled, so callers must use these spellings as column
     * names.
     */
    public String[] addToCartBookKeys=new String[]{
            "id","book_id","user_id","pay_amount","book_quantity","discount","useCashBack","bookCashBack","date","status","bookOrderId","bookTitle","bookPrice","bookStock",
            "orderMaxBooks","language","images","bookUniqueId","author_description","author_designation","author_name"
    };

    /**
     * id (index 0) is a TEXT primary key, unlike the integer id of cartItemEcomTable. The INTEGER
     * columns are at indexes 2, 4 to 7, 9, 13 and 14 (user_id, book_quantity, discount,
     * useCashBack, bookCashBack, status, bookStock, orderMaxBooks), and every other column is
     * TEXT.
     */
    public String createAddToCartTable="CREATE TABLE IF NOT EXISTS " +addToCartBookTable+ "(" +
            addToCartBookKeys[0]+" TEXT PRIMARY KEY,"+
            addToCartBookKeys[1]+" TEXT,"+
            addToCartBookKeys[2]+" INTEGER,"+
            addToCartBookKeys[3]+" TEXT,"+
            addToCartBookKeys[4]+" INTEGER,"+
            addToCartBookKeys[5]+" INTEGER,"+
            addToCartBookKeys[6]+" INTEGER,"+
            addToCartBookKeys[7]+" INTEGER,"+
            addToCartBookKeys[8]+" TEXT,"+
            addToCartBookKeys[9]+" INTEGER,"+
            addToCartBookKeys[10]+" TEXT,"+
            addToCartBookKeys[11]+" TEXT,"+
            addToCartBookKeys[12]+" TEXT,"+
            addToCartBookKeys[13]+" INTEGER,"+
            addToCartBookKeys[14]+" INTEGER,"+
            addToCartBookKeys[15]+" TEXT,"+
            addToCartBookKeys[16]+" TEXT,"+
            addToCartBookKeys[17]+" TEXT,"+
            addToCartBookKeys[18]+" TEXT,"+
            addToCartBookKeys[19]+" TEXT,"+
            addToCartBookKeys[20]+" TEXT)";





    //for e-commerce searches
    public String ecomSearches = "ecomSearches";
    /**
     * Seven names, all of which become TEXT columns in the statement below, including price and
     * cashback.
     */
    public String[] ecomSearchesTableNameKeys=new String[]{
            "id","authorName","images","unique_id","label","price","cashback"
    };
    /**
     * id is the text primary key, so a second search result with an id already stored fails as a
     * key conflict.
     */
    public String createEcomSearchesTableName = "CREATE TABLE IF NOT EXISTS "+ecomSearches+"(" +
            ecomSearchesTableNameKeys[0]+" TEXT PRIMARY KEY,"   +
            ecomSearchesTableNameKeys[1]+" TEXT,"   +
            ecomSearchesTableNameKeys[2]+" TEXT,"   +
            ecomSearchesTableNameKeys[3]+" TEXT,"   +
            ecomSearchesTableNameKeys[4]+" TEXT,"   +
            ecomSearchesTableNameKeys[5]+" TEXT," +
            ecomSearchesTableNameKeys[6]+" TEXT)";



    //for BooksCategory table
    public String booksCategoryTableName = "booksCategoryTableName";
    /**
     * Five names: id, bookCategory and bookArrayList become TEXT, while orderShow and courseId
     * become INTEGER.
     */
    public String[] booksCategoryTableNameKeys=new String[]{
           "id","bookCategory","bookArrayList","orderShow","courseId"
    };

    /**
     * id is not a key here, so the same category id can appear in several rows. bookArrayList is a
     * single TEXT column, so a category's book list has to be stored as one string.
     */
    public String createBookCategoryTable = "CREATE TABLE IF NOT EXISTS "+booksCategoryTableName+"(" +
            booksCategoryTableNameKeys[0]+" TEXT,"  +
            booksCategoryTableNameKeys[1]+" TEXT,"   +
            booksCategoryTableNameKeys[2]+" TEXT,"    +
            booksCategoryTableNameKeys[3]+" INTEGER,"   +
            booksCategoryTableNameKeys[4]+" INTEGER)";



    //for Books Table
    public String booksTableName = "book";
    /**
     * Thirty-one names, indexes 0 to 30 with no gaps. Inserting a name in the middle shifts every
     * later name onto the type written for the next position in createBookTable.
     */
    public String[] booksTableNameKeys=new String[]{
            "id","name","bookUniqueId","price","description","discount","book_cashback","bookStock","edition","isbn10","isbn13","publishingDate","bookDimensions","numberOfPages","bookInCart","publisherName",
            "language","author_description","author_designation","author_name","images","star1","star2","star3","star4","star5","total_reviews","average","percentage","orderShow","rateReview"
    };

    /**
     * id is the TEXT primary key. Every column is TEXT except orderShow at index 29, which is
     * INTEGER, so price, page count, star1 to star5 and average all read back as strings.
     */
    public String createBookTable = "CREATE TABLE IF NOT EXISTS "+booksTableName+"(" +
            booksTableNameKeys[0]+" TEXT PRIMARY KEY,"   +
            booksTableNameKeys[1]+" TEXT,"    +
            booksTableNameKeys[2]+" TEXT,"   +
            booksTableNameKeys[3]+" TEXT,"   +
            booksTableNameKeys[4]+" TEXT,"   +
            booksTableNameKeys[5]+" TEXT,"   +
            booksTableNameKeys[6]+" TEXT,"   +
            booksTableNameKeys[7]+" TEXT,"   +
            booksTableNameKeys[8]+" TEXT,"   +
            booksTableNameKeys[9]+" TEXT,"   +
            booksTableNameKeys[10]+" TEXT,"  +
            booksTableNameKeys[11]+" TEXT,"   +
            booksTableNameKeys[12]+" TEXT,"   +
            booksTableNameKeys[13]+" TEXT,"   +
            booksTableNameKeys[14]+" TEXT,"  +
            booksTableNameKeys[15]+" TEXT,"  +
            booksTableNameKeys[16]+" TEXT,"  +
            booksTableNameKeys[17]+" TEXT,"  +
            booksTableNameKeys[18]+" TEXT,"  +
            booksTableNameKeys[19]+" TEXT,"  +
            booksTableNameKeys[20]+" TEXT,"  +
            booksTableNameKeys[21]+" TEXT,"  +
            booksTableNameKeys[22]+" TEXT,"  +
            booksTableNameKeys[23]+" TEXT,"  +
            booksTableNameKeys[24]+" TEXT," +
            booksTableNameKeys[25]+" TEXT," +
            booksTableNameKeys[26]+" TEXT," +
            booksTableNameKeys[27]+" TEXT," +
            booksTableNameKeys[28]+" TEXT," +
            booksTableNameKeys[29]+" INTEGER," +
            booksTableNameKeys[30]+" TEXT)";


    //For BlogModel Table
    public String blogTableName = "blog";
    /**
     * Eight names; in createBlogTable id is the integer primary key, courseId and orderShow
     * (indexes 6 and 7) are INTEGER, and the rest, including date, are TEXT.
     */
    public String[] blogTableNameKeys=new String[]{
            "id","name","image","intro","fullText","date","courseId","orderShow"
    };

    /**
     * Keyed by id, so there is at most one row per blog entry.
     */
    public String createBlogTable = "CREATE TABLE IF NOT EXISTS "+blogTableName+"(" +
            blogTableNameKeys[0]+" INTEGER PRIMARY KEY,"   +
            blogTableNameKeys[1]+" TEXT,"   +
            blogTableNameKeys[2]+" TEXT,"    +
            blogTableNameKeys[3]+" TEXT,"   +
            blogTableNameKeys[4]+" TEXT,"   +
            blogTableNameKeys[5]+" TEXT,"   +
            blogTableNameKeys[6]+" INTEGER,"   +
            blogTableNameKeys[7]+" INTEGER)";


    //This is the table for the packages.
    public String packageNameTable = "packages";

    //Column names for the packages table
    public String[] packagesTableKeys=new String[]{
            "id","name","discription","amount","details","validity","orderShow","isPurchased","discount","discountCode","courseId","imageIcon","discountText"
    };


    //To create Package Table
    public String createPackageTable =  "CREATE TABLE IF NOT EXISTS " +packageNameTable+ "(" +
            packagesTableKeys[0]+" TEXT," +
            packagesTableKeys[1]+" TEXT," +
            packagesTableKeys[2]+" TEXT," +
            packagesTableKeys[3]+" TEXT," +
            packagesTableKeys[4]+" TEXT," +
            packagesTableKeys[5]+" TEXT," +
            packagesTableKeys[6]+" TEXT," +
            packagesTableKeys[7]+" TEXT," +
            packagesTableKeys[8]+" TEXT," +
            packagesTableKeys[9]+" TEXT," +
            packagesTableKeys[10]+" TEXT," +
            packagesTableKeys[11]+" TEXT," +
            packagesTableKeys[12]+" TEXT" +
            ")";



    //For SRP dates
    public String srpDatesTableName = "srpDates";
    /**
     * Six names; amount becomes TEXT, while id, orderShow, cityId and booked become INTEGER.
     */
    public String[] srpDatesTableNameKeys=new String[]{
            "id","name","amount","orderShow","cityId","booked"
    };
    /**
     * No key, so the same date id can be stored once per cityId or repeated by later inserts.
     */
    public String createSrpDatesTable = "CREATE TABLE IF NOT EXISTS "+srpDatesTableName+"(" +
            srpDatesTableNameKeys[0]+" INTEGER,"+
            srpDatesTableNameKeys[1]+" TEXT,"+
            srpDatesTableNameKeys[2]+" TEXT,"+
            srpDatesTableNameKeys[3]+" INTEGER,"+
            srpDatesTableNameKeys[4]+" INTEGER,"+
            srpDatesTableNameKeys[5]+" INTEGER)";

    //For SRPFaculty
    public String srpFacultyTableName = "srpFaculty";
    /**
     * Six names; classInfo is the last entry and becomes a TEXT column after orderShow INTEGER.
     */
    public String[] srpFacultyTableNameKeys=new String[]{
            "id","name","subject","image","orderShow","classInfo"
    };
    /**
     * id is a plain INTEGER column here, not a key, so repeated inserts for one faculty add rows.
     */
    public String createSrpFacultyTable = "CREATE TABLE IF NOT EXISTS "+srpFacultyTableName+"(" +
            srpFacultyTableNameKeys[0]+" INTEGER,"+
            srpFacultyTableNameKeys[1]+" TEXT,"+
            srpFacultyTableNameKeys[2]+" TEXT,"+
            srpFacultyTableNameKeys[3]+" TEXT,"+
            srpFacultyTableNameKeys[4]+" INTEGER,"+
            srpFacultyTableNameKeys[5]+" TEXT)";

    // For SRP cities
    public String srpCityTableName = "srpCity";
    /**
     * Five names: id, orderShow and facultyId become INTEGER, and name and image become TEXT.
     */
    public String[] srpCityTableNameKeys=new String[]{
            "id","name","orderShow","facultyId","image"
    };

    /**
     * With no key, one city id can appear in several rows, for example once for each facultyId.
     */
    public String createSrpCitiesTable = "CREATE TABLE IF NOT EXISTS "+srpCityTableName+"(" +
            srpCityTableNameKeys[0]+" INTEGER,"+
            srpCityTableNameKeys[1]+" TEXT,"+
            srpCityTableNameKeys[2]+" INTEGER,"+
            srpCityTableNameKeys[3]+" INTEGER,"+
            srpCityTableNameKeys[4]+" TEXT)";





    /**
     * The table name read by createDashBoardValues.
     */
    public String dashBoardValues = "dashBoardValues";
    /**
     * Built from the same dashBaordCourseValuesKeys and types as createNewEcommerceSubTable, so
     * dashBoardValues and newEcomValue get identical columns; only the table name differs.
     */
    public String createDashBoardValues = "CREATE TABLE IF NOT EXISTS " + dashBoardValues + "(" +
            dashBaordCourseValuesKeys[0]+" INTEGER,"+
            dashBaordCourseValuesKeys[1]+" TEXT,"+
            dashBaordCourseValuesKeys[2]+" Text,"+
            dashBaordCourseValuesKeys[3]+" TEXT,"+
            dashBaordCourseValuesKeys[4]+" TEXT,"+
            dashBaordCourseValuesKeys[5]+" TEXT,"+
            dashBaordCourseValuesKeys[6]+" TEXT,"+
            dashBaordCourseValuesKeys[7]+" INTEGER,"+
            dashBaordCourseValuesKeys[8]+" TEXT)";

    /**
     * The field is dashBoardCourseTitle but its value is spelled dashBaordCourseTitle, and the
     * table in the database carries the value's spelling.
     */
    public String dashBoardCourseTitle = "dashBaordCourseTitle";
    /**
     * Same columns, types and integer id key as createNewEcommerceTable, both taken from
     * dashBoardCourseTitleKeys.
     */
    public String createDashBoardCourseTitle = "CREATE TABLE IF NOT EXISTS " + dashBoardCourseTitle + "(" +
            dashBoardCourseTitleKeys[0]+" INTEGER PRIMARY KEY,"+
            dashBoardCourseTitleKeys[1]+" TEXT,"+
            dashBoardCourseTitleKeys[2]+" Text,"+
            dashBoardCourseTitleKeys[3]+" TEXT,"+
            dashBoardCourseTitleKeys[4]+" TEXT,"+
            dashBoardCourseTitleKeys[5]+" INTEGER,"+
            dashBoardCourseTitleKeys[6]+" INTEGER,"+
            dashBoardCourseTitleKeys[7]+" TEXT)";




    //Table to save the course ID and the course name.

    public String courseTableName = "courses";

    /**
     * Two names read by createCourseTableName; index 0 becomes the integer key.
     */
    public String[] courseTableNameKeys=new String[]{
            "id","name"
    };

    /**
     * Keyed by id, so each course id maps to one name row, and inserting a known id again fails as
     * a key conflict.
     */
    public String createCourseTableName = "CREATE TABLE IF NOT EXISTS "+courseTableName+"(" +
            courseTableNameKeys[0]+" INTEGER PRIMARY KEY,"+
            courseTableNameKeys[1]+" TEXT)";



    //Table for users
    public String userTable = "userTable";

    /**
     * Six names. prepCash and courseId become INTEGER here, while userProfile stores prepCash as
     * TEXT.
     */
    public String[] userTableKeys=new String[]{
            "id","email","phone","prepCash","fullName","courseId"
    };
    /**
     * Final like createMyOrdersEcom, and built once from userTableKeys during construction; id is
     * the integer primary key.
     */
    public final String createUserTable = "CREATE TABLE IF NOT EXISTS "+userTable+"(" +
            userTableKeys[0]+" INTEGER PRIMARY KEY,"+
            userTableKeys[1]+" TEXT,"+
            userTableKeys[2]+" TEXT,"+
            userTableKeys[3]+" INTEGER,"+
            userTableKeys[4]+" TEXT,"+
            userTableKeys[5]+" INTEGER)";

    //Table Name for doubtsFacMan Table
    public String doubtsFacTableName = "doubtsFactMentor";




    //Rank Analysis
    public String rankAnalysisTable = "rankAnalysisTable";
    /**
     * No key, so a paper can hold several rank rows. percentage is INTEGER while rank and marks
     * are TEXT.
     */
    public String createRankAnalysisTable = "CREATE TABLE IF NOT EXISTS " + rankAnalysisTable + "(" +
            "paperId TEXT," +
            "percentage INTEGER," +
            "rank TEXT," +
            "marks TEXT," +
            "correct TEXT," +
            "incorrect TEXT" +
            ")";




    //For Rapid Revision
    public String createPapersInfoTableNameRapidRevision="CREATE TABLE IF NOT EXISTS paperInfoRapidRevision (" +
            "id INTEGER," +
            "tabID INTEGER," +
            "headID INTEGER," +
            "paperID TEXT," +
            "paperName TEXT," +
            "image TEXT," +
            "paperQuestions TEXT," +
            "paperDate TEXT," +
            "paperDuration TEXT," +
            "isOnline INTEGER," +
            "isComplete INTEGER," +
            "status INTEGER," +
            " orderShow INTEGER," +
            "isActive INTEGER"+
            ")";




    //Stats Table Begins
    //Table for stats
    public String statsTable = "statisticsTable";
    /**
     * The name statisticsTable is written into the SQL rather than taken from statsTable, so the
     * two must be changed together. The same holds for subjectStatsTable, videoDownloadUrl,
     * timeLineStats, progressStats and statsTabsTable and their statements.
     */
    public String createStatsTable = "CREATE TABLE IF NOT EXISTS statisticsTable ("  +
            "subjectID INTEGER," +
            "timePeriod INTEGER," +
            "totalMcqs TEXT,"   +
            "totalTests TEXT,"  +
            "totalVideos TEXT,"  +
            "videosComplete TEXT,"  +
            "mcqComplete TEXT," +
            "testsComplete TEXT," +
            "totalLearningTime TEXT," +
            "qCorrect TEXT," +
            "avgTimePeriod TEXT," +
            "avgLearningTime TEXT"   +
            ")";

    /**
     * Must match the literal name written in createSubjectStatsTable on the next line.
     */
    public String subjectStatsTable = "subjectStatsTable";
    /**
     * Two columns and no key, so the same subjectID can be listed more than once.
     */
    public String createSubjectStatsTable = "CREATE TABLE IF NOT EXISTS subjectStatsTable ("  +
            "subjectID INTEGER," +
            "subjectName TEXT" +
            ")";
    /**
     * Must match the literal table name in createVideoDownloadUrl.
     */
    public String videoDownloadUrl = "videoDownloadUrl";

    /**
     * No key, so one uniqueID can map to several url rows, and reinserting adds another row.
     */
    public String createVideoDownloadUrl = "CREATE TABLE IF NOT EXISTS videoDownloadUrl ("  +
            "uniqueID TEXT," +
            "url TEXT" +
            ")";
    /**
     * Must match the literal table name in createTimeLineStats.
     */
    public String timeLineStats = "timeLineStats";

    /**
     * queryDate uses the type name datetime while date is TEXT. month and year are separate
     * INTEGER columns, so filtering by month or year can compare integers without parsing date
     * text.
     */
    public String createTimeLineStats = "CREATE TABLE IF NOT EXISTS timeLineStats ("  +
            "moduleID TEXT," +
            "name TEXT," +
            "subjectID INTEGER," +
            "subjectName TEXT," +
            "type TEXT," +
            "date TEXT," +
            "queryDate datetime," +
            "month INTEGER," +
            "year INTEGER" +
            ")";

    /**
     * Must match the literal table name in createProgressStats.
     */
    public String progressStats = "progressStats";
    /**
     * No key; complete, subjectID and orderShow are INTEGER, while videos, qBank, accuracy and rgb
     * are TEXT.
     */
    public String createProgressStats = "CREATE TABLE IF NOT EXISTS progressStats ("  +
            "topicID TEXT," +
            "topicName TEXT,"   +
            "videos TEXT,"    +
            "qBank TEXT,"    +
            "accuracy TEXT,"  +
            "complete INTEGER," +
            "subjectID INTEGER,"+
            "orderShow INTEGER,"+
            "rgb TEXT"   +
            ")";

    /**
     * Must match the literal table name in createStatsTabsTable.
     */
    public String statsTabsTable = "statsTabsTable";
    /**
     * Keyed by id, so each stats tab has one row; isActive and orderShow are INTEGER.
     */
    public String createStatsTabsTable = "CREATE TABLE IF NOT EXISTS statsTabsTable ("  +
            "id INTEGER PRIMARY KEY," +
            "name TEXT," +
            "function TEXT,"   +
            "orderShow INTEGER,"   +
            "isActive INTEGER"   +
            ")";

    //Table for custom subject
    public String createCustomSubjectTable = "CREATE TABLE IF NOT EXISTS customSubjectTable ("  +
            "subjectId INTEGER," +
            "idModule INTEGER PRIMARY KEY," +
            "topicName TEXT,"   +
            "orderShow INTEGER,"   +
            "courseId INTEGER,"   +
            "modules TEXT"   +

            ")";
    //Stats Table Ends






    public String createExtraValues = "CREATE TABLE IF NOT EXISTS extraValues ("  +
            "id INTEGER PRIMARY KEY," +
            "value TEXT"   +
            ")";

}
