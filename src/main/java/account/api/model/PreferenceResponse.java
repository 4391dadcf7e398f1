package account.api.model;

public class PreferenceResponse
{
}
