package app.book.db;

import com.teltavik.romance.dao.BookDao;
import com.teltavik.romance.dao.ChapterBodyDao;
import com.teltavik.romance.dao.RemoteChapterListDao;
import com.teltavik.romance.model.Book;
import com.teltavik.romance.model.pagebook.ChapterBody;
import com.teltavik.romance.model.pagebook.RemoteChapterList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One unit of work over the book database, holding a DAO per table. bookDao and chapterBodyDao
 * are typed by their entity, so queries on them return Book and ChapterBody.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bookDaoConfig;
    private final DaoConfig chapterBodyDaoConfig;
    private final DaoConfig remoteChapterListDaoConfig;

    /**
     * Declared as AbstractDao rather than BookDao, so members that exist only on BookDao need a
     * cast.
     */
    public final AbstractDao<Book, String> bookDao;
    public final AbstractDao<ChapterBody, String> chapterBodyDao;
    public final RemoteChapterListDao remoteChapterListDao;

    @SuppressWarnings("unchecked")
    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloned so each session gets its own identity scope while the master's config map stays
        // unchanged.
        bookDaoConfig = daoConfigMap.get(BookDao.class).clone();
        // The caller's scope type decides whether and how loaded entities are cached in this
        // session.
        bookDaoConfig.initIdentityScope(type);

        chapterBodyDaoConfig = daoConfigMap.get(ChapterBodyDao.class).clone();
        chapterBodyDaoConfig.initIdentityScope(type);

        remoteChapterListDaoConfig = daoConfigMap.get(RemoteChapterListDao.class).clone();
        remoteChapterListDaoConfig.initIdentityScope(type);

        bookDao = new BookDao(bookDaoConfig, this);
        chapterBodyDao = new ChapterBodyDao(chapterBodyDaoConfig, this);
        remoteChapterListDao = new RemoteChapterListDao(remoteChapterListDaoConfig, this);

        // Maps the entity class to its DAO so session-level calls such as insert(entity) find the
        // right table.
        registerDao(Book.class, bookDao);
        registerDao(ChapterBody.class, chapterBodyDao);
        registerDao(RemoteChapterList.class, remoteChapterListDao);
    }

    /** Forgets every cached entity, so the next reads come from the database. */
    public void clear() {
        // Only the caches are emptied. Entities already handed out keep their current field
        // values.
        bookDaoConfig.clearIdentityScope();
        chapterBodyDaoConfig.clearIdentityScope();
        remoteChapterListDaoConfig.clearIdentityScope();
    }

    public AbstractDao<Book, String> getBookDao() {
        return bookDao;
    }

    public AbstractDao<ChapterBody, String> getChapterBodyDao() {
        return chapterBodyDao;
    }

    public RemoteChapterListDao getRemoteChapterListDao() {
        return remoteChapterListDao;
    }
}
