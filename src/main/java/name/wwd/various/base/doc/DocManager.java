/*
 * Parses quiz XML with Android's pull parser, which newParser sets to read UTF-8. listQuestion
 * builds the questions in document order and hangs each answer on the latest question seen. It
 * turns any parse or read error into IllegalArgumentException. listVarious makes one Various per
 * various tag and reports any error as null instead of throwing. Neither method closes the stream,
 * so the caller keeps that duty.
 */
package name.wwd.various.base.doc;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import name.wwd.various.base.entity.Answer;
import name.wwd.various.base.entity.Question;
import name.wwd.various.base.entity.Various;

/**
 * Reads the XML documents of the quizzes: a question document
 * ({@code <question text="..."><answer value="...">text</answer></question>}) and the server's
 * list ({@code <various name title logo questions share>about</various>}).
 */
public class DocManager {

    public static List<Question> listQuestion(InputStream inputStream) {
        List<Question> questions = new ArrayList<Question>();
        try {
            XmlPullParser parser = newParser(inputStream);
            // Every event up to END_DOCUMENT is visited, but only start tags are acted on, so
            // text, end tags and other elements are skipped.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("question".equals(parser.getName())) {
                    questions.add(new Question(parser.getAttributeValue(null, "text")));
                } else if ("answer".equals(parser.getName())) {
                    String value = parser.getAttributeValue(null, "value");
                    // The value is read before nextText because nextText moves the parser to the
                    // end tag, where the attributes are no longer available. An answer with no
                    // question before it makes get(-1) throw IndexOutOfBoundsException, which is
                    // not caught here.
                    questions.get(questions.size() - 1).getAnswers().add(new Answer(parser.nextText(), value));
                }
            }
        } catch (XmlPullParserException e) {
            throw new IllegalArgumentException("not a question document", e);
        } catch (IOException e) {
            throw new IllegalArgumentException("not a question document", e);
        }
        return questions;
    }

    /**
     * Returns null when the stream is not a readable list.
     */
    public static ArrayList<Various> listVarious(InputStream inputStream) {
        ArrayList<Various> variouses = new ArrayList<Various>();
        try {
            XmlPullParser parser = newParser(inputStream);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "various".equals(parser.getName())) {
                    Various various = new Various();
                    various.name = parser.getAttributeValue(null, "name");
                    various.title = parser.getAttributeValue(null, "title");
                    various.logo = parser.getAttributeValue(null, "logo");
                    various.questions = parser.getAttributeValue(null, "questions");
                    various.share = parser.getAttributeValue(null, "share");
                    // nextText needs the element to hold only text; a child element throws
                    // XmlPullParserException, and the whole list comes back null.
                    various.about = parser.nextText();
                    variouses.add(various);
                }
            }
        } catch (XmlPullParserException e) {
            // One bad entry drops the whole list, not just that entry.
            return null;
        } catch (IOException e) {
            return null;
        }
        return variouses;
    }

    private static XmlPullParser newParser(InputStream inputStream) throws XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, "UTF-8");
        return parser;
    }
}
