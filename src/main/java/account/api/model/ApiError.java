package account.api.model;

public class ApiError
{
}
